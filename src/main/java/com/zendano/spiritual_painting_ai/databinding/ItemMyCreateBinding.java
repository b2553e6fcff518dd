/*
 * Binds the item_my_create layout to typed view fields. inflate builds the view tree and hands its
 * root to bind. bind looks up five required child views by id and passes them, with the root cast
 * to LinearLayout, to the private constructor. A missing child stops the lookups and raises
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import play.lq_empty.base.widget.SelectableRoundedImageView;

public final class ItemMyCreateBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoiceItem;

  @NonNull
  public final SelectableRoundedImageView ivMyCreateImage;

  @NonNull
  public final ImageView ivWorksMore;

  @NonNull
  public final AppCompatTextView tvCreateModelName;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  private ItemMyCreateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivChoiceItem,
      @NonNull SelectableRoundedImageView ivMyCreateImage, @NonNull ImageView ivWorksMore,
      @NonNull AppCompatTextView tvCreateModelName, @NonNull AppCompatTextView tvCreateTime) {
    this.rootView = rootView;
    this.ivChoiceItem = ivChoiceItem;
    this.ivMyCreateImage = ivMyCreateImage;
    this.ivWorksMore = ivWorksMore;
    this.tvCreateModelName = tvCreateModelName;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, because inflating with attach
    // would return parent instead of the new root. The root is added by hand below and then bound.
    View root = inflater.inflate(R.layout.item_my_create, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view not
    // found. The lookups run in field order.
    missingId: {
      id = R.id.ivChoiceItem;
      AppCompatImageView ivChoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceItem == null) {
        break missingId;
      }

      id = R.id.ivMyCreateImage;
      SelectableRoundedImageView ivMyCreateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCreateImage == null) {
        break missingId;
      }

      id = R.id.ivWorksMore;
      ImageView ivWorksMore = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksMore == null) {
        break missingId;
      }

      id = R.id.tvCreateModelName;
      AppCompatTextView tvCreateModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateModelName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      return new ItemMyCreateBinding((LinearLayout) rootView, ivChoiceItem, ivMyCreateImage,
          ivWorksMore, tvCreateModelName, tvCreateTime);
    }
    // For example, a layout lacking tvCreateTime ends here with a message ending in
    // id/tvCreateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
