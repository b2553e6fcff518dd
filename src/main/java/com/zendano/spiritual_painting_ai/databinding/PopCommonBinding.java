/*
 * Wraps the pop_common layout so callers get typed handles to its two AppCompatButtons and two
 * AppCompatTextViews without looking up ids again. Both inflate overloads finish in bind, which
 * resolves every view once and either returns a fully populated object or throws. The object then
 * just holds those references for the caller.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

/** A view binding of a single resource layout. */
public final class PopCommonBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butCancel;

  @NonNull
  public final AppCompatButton butSure;

  @NonNull
  public final AppCompatTextView tvCommonTipSubTitle;

  @NonNull
  public final AppCompatTextView tvCommonTipTitle;

  /**
   * Private, so instances come only from bind after all four views were found, which is what backs
   * the non-null marks on the fields.
   */
  private PopCommonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton butCancel,
      @NonNull AppCompatButton butSure, @NonNull AppCompatTextView tvCommonTipSubTitle,
      @NonNull AppCompatTextView tvCommonTipTitle) {
    this.rootView = rootView;
    this.butCancel = butCancel;
    this.butSure = butSure;
    this.tvCommonTipSubTitle = tvCommonTipSubTitle;
    this.tvCommonTipTitle = tvCommonTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout parameters; attaching happens below, keeping one
    // inflation path for both cases.
    View root = inflater.inflate(R.layout.pop_common, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order; if butCancel is found but butSure is not, id still holds
    // R.id.butSure when the break fires, so that id is reported.
    missingId: {
      id = R.id.butCancel;
      AppCompatButton butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.butSure;
      AppCompatButton butSure = ViewBindings.findChildViewById(rootView, id);
      if (butSure == null) {
        break missingId;
      }

      id = R.id.tvCommonTipSubTitle;
      AppCompatTextView tvCommonTipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTipSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCommonTipTitle;
      AppCompatTextView tvCommonTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTipTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children exist.
      return new PopCommonBinding((LinearLayout) rootView, butCancel, butSure, tvCommonTipSubTitle,
          tvCommonTipTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
