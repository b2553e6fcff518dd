/*
 * Wraps the xpop_user_agreement layout, exposing two plain Buttons and two plain TextViews as
 * typed fields. The inflate overloads pass the inflated root to bind, which finds each child by id
 * in a fixed order and throws at the first one missing. The snake_case ids btn_cancel and btn_ok
 * map to the camel-case fields btnCancel and btnOk.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

/** A view binding of a single resource layout. */
public final class XpopUserAgreementBinding implements ViewBinding {
  /**
   * Reachable only via getRoot; bind sets it from its argument after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvAgreementLink;

  @NonNull
  public final TextView tvUerAgree;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private XpopUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView tvAgreementLink, @NonNull TextView tvUerAgree) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvAgreementLink = tvAgreementLink;
    this.tvUerAgree = tvUerAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams, so its layout_* size attributes take
    // effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the caller's flag is applied through addView below.
    View root = inflater.inflate(R.layout.xpop_user_agreement, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopUserAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked as btn_cancel, btn_ok, tvAgreementLink, tvUerAgree; if both buttons exist but
    // tvAgreementLink does not, id holds R.id.tvAgreementLink at the break.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvAgreementLink;
      TextView tvAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementLink == null) {
        break missingId;
      }

      id = R.id.tvUerAgree;
      TextView tvUerAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUerAgree == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new XpopUserAgreementBinding((LinearLayout) rootView, btnCancel, btnOk,
          tvAgreementLink, tvUerAgree);
    }
    // Converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
