/*
 * Gives typed access to the root of activity_account_cancel and its three required children. An
 * instance is made by inflating the layout, optionally attached to a parent, or by binding a view
 * that is already inflated. Both paths end in bind, which looks up each id in a fixed order and
 * either builds the binding or throws, naming the first missing id.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import play.lq_empty.base.widget.NavigationBarView;

/**
 * Nav bar, reason field and confirm button from activity_account_cancel, all required.
 */
public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butAccountCancel;

  @NonNull
  public final AppCompatEditText editAccountCancelContent;

  @NonNull
  public final NavigationBarView nav;

  private ActivityAccountCancelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton butAccountCancel,
      @NonNull AppCompatEditText editAccountCancelContent, @NonNull NavigationBarView nav) {
    this.rootView = rootView;
    this.butAccountCancel = butAccountCancel;
    this.editAccountCancelContent = editAccountCancelContent;
    this.nav = nav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. It is attached below only when the caller asks, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // When several views are missing, this lookup order decides which id the exception names;
      // the button is checked first.
      id = R.id.butAccountCancel;
      AppCompatButton butAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (butAccountCancel == null) {
        break missingId;
      }

      id = R.id.editAccountCancelContent;
      AppCompatEditText editAccountCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (editAccountCancelContent == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationBarView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      // The root of activity_account_cancel must be a LinearLayout or this cast throws.
      return new ActivityAccountCancelBinding((LinearLayout) rootView, butAccountCancel,
          editAccountCancelContent, nav);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
