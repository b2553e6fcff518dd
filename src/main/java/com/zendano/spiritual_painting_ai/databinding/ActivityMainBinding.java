/*
 * Inflates or wraps the activity_main layout and holds typed references to its LinearLayout root
 * and three children: flContent, llDeleteWorks and navBottomBar. Both inflate overloads funnel
 * into bind. bind looks each child up by id below the root and builds the holder only when all
 * three are found; otherwise it throws with the resource name of the first missing id. The fields
 * are final and set once in the private constructor, so a holder keeps pointing at the view tree
 * it was bound to.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.zendano.spiritual_painting_ai.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayoutCompat llDeleteWorks;

  @NonNull
  public final BottomNavigationBar navBottomBar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayoutCompat llDeleteWorks, @NonNull BottomNavigationBar navBottomBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llDeleteWorks = llDeleteWorks;
    this.navBottomBar = navBottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, and parent only supplies layout params. bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.llDeleteWorks;
      LinearLayoutCompat llDeleteWorks = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteWorks == null) {
        break missingId;
      }

      id = R.id.navBottomBar;
      BottomNavigationBar navBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (navBottomBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type would throw
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, flContent, llDeleteWorks,
          navBottomBar);
    }
    // getResourceName gives the full package:type/entry name. A missing navBottomBar is therefore
    // reported by its id/navBottomBar entry rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
