/*
 * Inflates or wraps the item_add_pic layout, a FrameLayout root holding the views ivDelete and
 * ivImagePic. Both inflate overloads end in bind. bind finds the two children by id and returns a
 * binding only if both exist. Otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import org.raphets.roundimageview.RoundImageView;

public final class ItemAddPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RoundImageView ivImagePic;

  /**
   * Private, so instances come only from bind, where both views were already checked for null.
   */
  private ItemAddPicBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivDelete,
      @NonNull RoundImageView ivImagePic) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImagePic = ivImagePic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only shapes LayoutParams. When attachToParent is true,
    // addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ivDelete is looked up first, so if both children are absent the message names ivDelete.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImagePic;
      RoundImageView ivImagePic = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePic == null) {
        break missingId;
      }

      // Cast last. A root that is not a FrameLayout fails with ClassCastException only after both
      // children were found.
      return new ItemAddPicBinding((FrameLayout) rootView, ivDelete, ivImagePic);
    }
    // getResourceName gives a "package:id/name" string, for example ending in id/ivImagePic when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
