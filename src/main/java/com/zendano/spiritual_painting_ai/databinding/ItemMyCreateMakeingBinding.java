/*
 * Binds the item_my_create_makeing layout, which adds ivMakeGif to the shared item views. inflate
 * creates the tree and calls bind on its root. bind finds five required children by id and
 * constructs the binding once every lookup succeeds. The first id that cannot be found raises
 * NullPointerException carrying that id's resource name.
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

public final class ItemMyCreateMakeingBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; a root of another type fails with
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoiceItem;

  @NonNull
  public final AppCompatImageView ivMakeGif;

  @NonNull
  public final ImageView ivWorksMore;

  @NonNull
  public final AppCompatTextView tvCreateModelName;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  private ItemMyCreateMakeingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivChoiceItem, @NonNull AppCompatImageView ivMakeGif,
      @NonNull ImageView ivWorksMore, @NonNull AppCompatTextView tvCreateModelName,
      @NonNull AppCompatTextView tvCreateTime) {
    this.rootView = rootView;
    this.ivChoiceItem = ivChoiceItem;
    this.ivMakeGif = ivMakeGif;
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
  public static ItemMyCreateMakeingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCreateMakeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout's own root. That root is the view
    // bind expects, and it is added to parent by hand when requested.
    View root = inflater.inflate(R.layout.item_my_create_makeing, parent, false);
    if (attachToParent) {
      // Relies on parent being non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCreateMakeingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies the missing view that
    // stopped the chain.
    missingId: {
      id = R.id.ivChoiceItem;
      AppCompatImageView ivChoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceItem == null) {
        break missingId;
      }

      id = R.id.ivMakeGif;
      // The view found under this id is assigned as AppCompatImageView; a view of another class
      // under it fails with ClassCastException.
      AppCompatImageView ivMakeGif = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeGif == null) {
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

      return new ItemMyCreateMakeingBinding((LinearLayout) rootView, ivChoiceItem, ivMakeGif,
          ivWorksMore, tvCreateModelName, tvCreateTime);
    }
    // For example, if ivMakeGif is absent, the message names ivMakeGif and the later lookups are
    // never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
