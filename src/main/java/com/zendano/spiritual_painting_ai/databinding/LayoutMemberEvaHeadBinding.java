/*
 * Binds the layout_member_eva_head layout, whose whole tree is a single RoundImageView. inflate
 * builds it and bind casts the root. That one view is stored both as the root and as ivHeadEva, so
 * no child lookups can fail.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendano.spiritual_painting_ai.R;

import org.raphets.roundimageview.RoundImageView;

public final class LayoutMemberEvaHeadBinding implements ViewBinding {
  /**
   * The same object as ivHeadEva.
   */
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView ivHeadEva;

  private LayoutMemberEvaHeadBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView ivHeadEva) {
    this.rootView = rootView;
    this.ivHeadEva = ivHeadEva;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberEvaHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the image view's layout params from the layout are not applied
    // and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberEvaHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the RoundImageView itself. With attach, inflate would
    // return parent, and the casts in bind would fail.
    View root = inflater.inflate(R.layout.layout_member_eva_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberEvaHeadBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since nothing else in bind would report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the target view; a root of any other type fails this cast with
    // ClassCastException.
    RoundImageView ivHeadEva = (RoundImageView) rootView;

    return new LayoutMemberEvaHeadBinding((RoundImageView) rootView, ivHeadEva);
  }
}
