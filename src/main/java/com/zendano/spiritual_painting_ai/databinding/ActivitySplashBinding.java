/*
 * Binds the activity_splash layout, whose FrameLayout root holds one required SplashCountDownView
 * exposed as cdView. Inflation routes through bind, which fails with the id's resource name when
 * that view is missing.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import play.lq_empty.base.widget.SplashCountDownView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SplashCountDownView cdView;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull SplashCountDownView cdView) {
    this.rootView = rootView;
    this.cdView = cdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The field name cdView differs from the layout id cd_view, so search the layout for cd_view
      // when tracing this view.
      id = R.id.cd_view;
      SplashCountDownView cdView = ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching getRoot's return type; otherwise this cast throws
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, cdView);
    }
    // For this layout the only possible missing id is cd_view, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
