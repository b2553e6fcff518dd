/*
 * Wraps the pop_open_member layout, exposing a button, two image views and two text views as typed
 * public fields. Each inflate overload creates the view tree and passes it to bind, which looks up
 * all five children in a fixed order before constructing the object. If any lookup fails, bind
 * throws instead of returning a partly filled binding.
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
public final class PopOpenMemberBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, and bind sets it from its argument after
   * casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butOpenMember;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPicLoading;

  @NonNull
  public final AppCompatTextView tvOpenMemberTip;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Private, so the only way to obtain an instance is bind, which calls this only after all five
   * lookups have succeeded.
   */
  private PopOpenMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton butOpenMember, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPicLoading, @NonNull AppCompatTextView tvOpenMemberTip,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.butOpenMember = butOpenMember;
    this.ivClose = ivClose;
    this.ivPicLoading = ivPicLoading;
    this.tvOpenMemberTip = tvOpenMemberTip;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null leaves the root without LayoutParams from any container, so its layout_*
    // attributes wait until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false means the inflater never attaches the root itself; the flag is honoured by
    // the addView call below instead.
    View root = inflater.inflate(R.layout.pop_open_member, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOpenMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is butOpenMember, ivClose, ivPicLoading, tvOpenMemberTip, tvSubTitle; when
    // butOpenMember and ivClose exist but ivPicLoading does not, the break happens with id equal
    // to R.id.ivPicLoading and the last two views are never looked up.
    missingId: {
      id = R.id.butOpenMember;
      AppCompatButton butOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (butOpenMember == null) {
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

      id = R.id.tvOpenMemberTip;
      AppCompatTextView tvOpenMemberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMemberTip == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView has a different type, even
      // when every child was found.
      return new PopOpenMemberBinding((LinearLayout) rootView, butOpenMember, ivClose, ivPicLoading,
          tvOpenMemberTip, tvSubTitle);
    }
    // getResourceName gives the id's full resource name, so the NullPointerException text
    // identifies the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
