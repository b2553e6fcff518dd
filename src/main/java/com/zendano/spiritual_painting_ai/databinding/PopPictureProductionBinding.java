/*
 * Wraps the pop_picture_production layout, handing out typed references to a button, two image
 * views and two text views. The inflate overloads build the view tree and pass its root to bind,
 * which resolves the five children by id in a fixed order and throws at the first absent one. A
 * returned binding therefore never holds a null child reference.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

/** A view binding of a single resource layout. */
public final class PopPictureProductionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind assigns it from its argument once cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butLookCreateResult;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPicLoading;

  @NonNull
  public final AppCompatTextView tvCloseTip;

  @NonNull
  public final AppCompatTextView tvMakePicStatusTip;

  /**
   * Private, so every instance is created by bind after all five views have been located, which is
   * what the non-null marks rely on.
   */
  private PopPictureProductionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton butLookCreateResult, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPicLoading, @NonNull AppCompatTextView tvCloseTip,
      @NonNull AppCompatTextView tvMakePicStatusTip) {
    this.rootView = rootView;
    this.butLookCreateResult = butLookCreateResult;
    this.ivClose = ivClose;
    this.ivPicLoading = ivPicLoading;
    this.tvCloseTip = tvCloseTip;
    this.tvMakePicStatusTip = tvMakePicStatusTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPictureProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With null as parent there is no container from which to build LayoutParams, so the root's
    // layout_width and layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPictureProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater does not attach; the caller's choice is carried out by
    // the explicit addView below, and the returned root is always the inflated view itself.
    View root = inflater.inflate(R.layout.pop_picture_production, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPictureProductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run butLookCreateResult, ivClose, ivPicLoading, tvCloseTip, tvMakePicStatusTip; if
    // the first three are found but tvCloseTip is not, id equals R.id.tvCloseTip at the break and
    // tvMakePicStatusTip is never searched.
    missingId: {
      id = R.id.butLookCreateResult;
      AppCompatButton butLookCreateResult = ViewBindings.findChildViewById(rootView, id);
      if (butLookCreateResult == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPicLoading;
      AppCompatImageView ivPicLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPicLoading == null) {
        break missingId;
      }

      id = R.id.tvCloseTip;
      AppCompatTextView tvCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTip == null) {
        break missingId;
      }

      id = R.id.tvMakePicStatusTip;
      AppCompatTextView tvMakePicStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePicStatusTip == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when rootView has another type, even if
      // every child exists.
      return new PopPictureProductionBinding((LinearLayout) rootView, butLookCreateResult, ivClose,
          ivPicLoading, tvCloseTip, tvMakePicStatusTip);
    }
    // getResourceName converts the integer id to its full resource name, so the error message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
