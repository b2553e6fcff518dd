/*
 * Gives typed access to the views of the activity_feedback layout, so callers use fields instead
 * of looking views up by id. Either inflate overload parses the layout and passes its root to
 * bind. bind looks up the submit button, both edit texts and the nav bar in that order. It builds
 * the binding only when all four are found, and otherwise throws with the name of the first id it
 * missed. All five fields are final and set once by the private constructor.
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
 * Nav bar, content and email fields and submit button from activity_feedback, all required.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butSubmit;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final NavigationBarView nav;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton butSubmit, @NonNull AppCompatEditText editContent,
      @NonNull AppCompatEditText editEmail, @NonNull NavigationBarView nav) {
    this.rootView = rootView;
    this.butSubmit = butSubmit;
    this.editContent = editContent;
    this.editEmail = editEmail;
    this.nav = nav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied to the inflated
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. It is attached below only when the caller asks, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds that view's id, so the
    // throw below names exactly the missing view. Because the checks run in this order, when
    // several views are missing butSubmit is reported first.
    missingId: {
      id = R.id.butSubmit;
      AppCompatButton butSubmit = ViewBindings.findChildViewById(rootView, id);
      if (butSubmit == null) {
        break missingId;
      }

      id = R.id.editContent;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editEmail;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationBarView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      // The root of activity_feedback must be a LinearLayout or this cast throws.
      return new ActivityFeedbackBinding((LinearLayout) rootView, butSubmit, editContent, editEmail,
          nav);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.zendano.spiritual_painting_ai:id/nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
