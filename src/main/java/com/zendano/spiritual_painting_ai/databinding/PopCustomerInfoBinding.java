/*
 * Wraps the pop_customer_info layout, exposing one AppCompatButton, two AppCompatImageViews and
 * one AppCompatTextView as typed fields. Inflation always routes through bind, which finds each
 * view by id in a fixed order and stops at the first one absent. A returned instance therefore
 * never holds a null view reference.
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
public final class PopCustomerInfoBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot; set from the rootView argument of bind after the
   * LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butSaveCustomerImg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCustomerBg;

  @NonNull
  public final AppCompatTextView tvCloseTip;

  /**
   * Only bind calls this, and only once every lookup has succeeded.
   */
  private PopCustomerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton butSaveCustomerImg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCustomerBg, @NonNull AppCompatTextView tvCloseTip) {
    this.rootView = rootView;
    this.butSaveCustomerImg = butSaveCustomerImg;
    this.ivClose = ivClose;
    this.ivCustomerBg = ivCustomerBg;
    this.tvCloseTip = tvCloseTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_width and layout_height are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the false here plus the explicit addView
    // below give the same result while keeping the returned root as the inflated view itself.
    View root = inflater.inflate(R.layout.pop_customer_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomerInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is butSaveCustomerImg, ivClose, ivCustomerBg, tvCloseTip; with ivClose and
    // tvCloseTip both absent, only ivClose is named, since the block exits at the first gap.
    missingId: {
      id = R.id.butSaveCustomerImg;
      AppCompatButton butSaveCustomerImg = ViewBindings.findChildViewById(rootView, id);
      if (butSaveCustomerImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCustomerBg;
      AppCompatImageView ivCustomerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerBg == null) {
        break missingId;
      }

      id = R.id.tvCloseTip;
      AppCompatTextView tvCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTip == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new PopCustomerInfoBinding((LinearLayout) rootView, butSaveCustomerImg, ivClose,
          ivCustomerBg, tvCloseTip);
    }
    // The full resource name, not the raw integer, ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
