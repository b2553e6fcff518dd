/*
 * Binds the layout_empty_my_create layout, a LinearLayout root holding one required text view,
 * tvEmptyTip. inflate builds the tree and hands the root to bind. bind finds the text view by id,
 * or throws NullPointerException naming it if it is absent.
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

public final class LayoutEmptyMyCreateBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmptyTip;

  private LayoutEmptyMyCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvEmptyTip) {
    this.rootView = rootView;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated root rather than parent. Attaching follows only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_my_create, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMyCreateBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves the block with id set to tvEmptyTip for the error
    // message.
    missingId: {
      id = R.id.tvEmptyTip;
      AppCompatTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // Built only once tvEmptyTip has been found.
      return new LayoutEmptyMyCreateBinding((LinearLayout) rootView, tvEmptyTip);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
