/*
 * Binds the layout_empty_create_fragment layout, which has no child views to look up. inflate
 * builds the tree and bind wraps its LinearLayout root, so the binding exposes only getRoot.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendano.spiritual_painting_ai.R;

public final class LayoutEmptyCreateFragmentBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyCreateFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the root itself. It is added to parent below only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_create_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCreateFragmentBinding bind(@NonNull View rootView) {
    // There are no child lookups to surface a null root, so it is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyCreateFragmentBinding((LinearLayout) rootView);
  }
}
