/*
 * Wraps the pop_work_more layout, which holds four AppCompatTextViews, and exposes them as typed
 * fields. Both inflate overloads hand the inflated root to bind, which looks up the four text
 * views by id in a fixed order and either builds the binding or throws at the first gap. Callers
 * use getRoot for the container and the fields for the entries.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

/** A view binding of a single resource layout. */
public final class PopWorkMoreBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot only; assigned in bind from the passed view after its cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMorePopDelete;

  @NonNull
  public final AppCompatTextView tvMorePopMakeSame;

  @NonNull
  public final AppCompatTextView tvMorePopPublishShare;

  @NonNull
  public final AppCompatTextView tvMorePopTitle;

  /**
   * Private, so instances exist only once bind has found all four text views.
   */
  private PopWorkMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMorePopDelete, @NonNull AppCompatTextView tvMorePopMakeSame,
      @NonNull AppCompatTextView tvMorePopPublishShare, @NonNull AppCompatTextView tvMorePopTitle) {
    this.rootView = rootView;
    this.tvMorePopDelete = tvMorePopDelete;
    this.tvMorePopMakeSame = tvMorePopMakeSame;
    this.tvMorePopPublishShare = tvMorePopPublishShare;
    this.tvMorePopTitle = tvMorePopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWorkMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null gives the root no container from which to build LayoutParams, so its
    // layout_width and layout_height wait until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWorkMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false stops the inflater from attaching; attachment, when requested, comes from the
    // addView call below, and the value returned is the inflated root.
    View root = inflater.inflate(R.layout.pop_work_more, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWorkMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked as tvMorePopDelete, tvMorePopMakeSame, tvMorePopPublishShare,
    // tvMorePopTitle; if the first is found and the second is not, id holds R.id.tvMorePopMakeSame
    // at the break and the last two are never searched.
    missingId: {
      id = R.id.tvMorePopDelete;
      AppCompatTextView tvMorePopDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePopDelete == null) {
        break missingId;
      }

      id = R.id.tvMorePopMakeSame;
      AppCompatTextView tvMorePopMakeSame = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePopMakeSame == null) {
        break missingId;
      }

      id = R.id.tvMorePopPublishShare;
      AppCompatTextView tvMorePopPublishShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePopPublishShare == null) {
        break missingId;
      }

      id = R.id.tvMorePopTitle;
      AppCompatTextView tvMorePopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePopTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, whatever its
      // children.
      return new PopWorkMoreBinding((LinearLayout) rootView, tvMorePopDelete, tvMorePopMakeSame,
          tvMorePopPublishShare, tvMorePopTitle);
    }
    // getResourceName turns the integer id into the full resource name, so the exception message
    // identifies the missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
