/*
 * Binds the item_my_create_make_fail layout, which carries tvFailReason in place of an image view.
 * inflate creates the tree and passes its root to bind. bind resolves five required children by id
 * in a fixed order and builds the binding only when all are found. The first missing id is
 * reported through NullPointerException.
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

public final class ItemMyCreateMakeFailBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoiceItem;

  @NonNull
  public final ImageView ivWorksMore;

  @NonNull
  public final AppCompatTextView tvCreateModelName;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvFailReason;

  private ItemMyCreateMakeFailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivChoiceItem, @NonNull ImageView ivWorksMore,
      @NonNull AppCompatTextView tvCreateModelName, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvFailReason) {
    this.rootView = rootView;
    this.ivChoiceItem = ivChoiceItem;
    this.ivWorksMore = ivWorksMore;
    this.tvCreateModelName = tvCreateModelName;
    this.tvCreateTime = tvCreateTime;
    this.tvFailReason = tvFailReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCreateMakeFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the view is neither
    // attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCreateMakeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens separately so
    // that bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_my_create_make_fail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCreateMakeFailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error code below with id still
    // set to the view that failed.
    missingId: {
      id = R.id.ivChoiceItem;
      AppCompatImageView ivChoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceItem == null) {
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

      // Checked last, so if tvFailReason and tvCreateTime were both absent, only tvCreateTime
      // would be named.
      id = R.id.tvFailReason;
      AppCompatTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      return new ItemMyCreateMakeFailBinding((LinearLayout) rootView, ivChoiceItem, ivWorksMore,
          tvCreateModelName, tvCreateTime, tvFailReason);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
