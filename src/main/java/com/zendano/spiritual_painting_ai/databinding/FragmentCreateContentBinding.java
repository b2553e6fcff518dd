/*
 * Binds the fragment_create_content layout, whose root is itself a SmartRefreshLayout, and exposes
 * a ClassicsFooter, a LoadingLayout and the RecyclerView rvCreateContent. bind resolves those
 * three children by id under the root. It reuses the root as the refresh field instead of looking
 * it up. As a result, getRoot() and refresh return the same object.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendano.spiritual_painting_ai.R;

import ezy.ui.layout.LoadingLayout;

public final class FragmentCreateContentBinding implements ViewBinding {
  /**
   * Holds the same instance as the public refresh field.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final LoadingLayout frameLoading;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCreateContent;

  private FragmentCreateContentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull LoadingLayout frameLoading,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvCreateContent) {
    this.rootView = rootView;
    this.footer = footer;
    this.frameLoading = frameLoading;
    this.refresh = refresh;
    this.rvCreateContent = rvCreateContent;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateContentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The layout id is frame_loading while the field is frameLoading.
      id = R.id.frame_loading;
      LoadingLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      // The refresh view is the root, and the child lookup only searches below the root, so it is
      // taken by casting rootView instead. This step cannot fail and leaves id unchanged.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rvCreateContent;
      RecyclerView rvCreateContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as refresh, so both fields refer to
      // the same SmartRefreshLayout.
      return new FragmentCreateContentBinding((SmartRefreshLayout) rootView, footer, frameLoading,
          refresh, rvCreateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
