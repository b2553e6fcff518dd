/*
 * Binds the fragment_create layout, exposing its ConstraintLayout root plus ivCreateTitle, the
 * RecyclerView rvCreateTab and the NoScrollViewPager vpCreateContent. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves the three ids in order below the
 * root. It either returns a complete holder or throws a NullPointerException carrying the resource
 * name of the first id it could not resolve.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import play.lq_empty.base.widget.NoScrollViewPager;

public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCreateTitle;

  @NonNull
  public final RecyclerView rvCreateTab;

  @NonNull
  public final NoScrollViewPager vpCreateContent;

  private FragmentCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCreateTitle, @NonNull RecyclerView rvCreateTab,
      @NonNull NoScrollViewPager vpCreateContent) {
    this.rootView = rootView;
    this.ivCreateTitle = ivCreateTitle;
    this.rvCreateTab = rvCreateTab;
    this.vpCreateContent = vpCreateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params.
    // Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivCreateTitle;
      AppCompatImageView ivCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTitle == null) {
        break missingId;
      }

      id = R.id.rvCreateTab;
      RecyclerView rvCreateTab = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateTab == null) {
        break missingId;
      }

      id = R.id.vpCreateContent;
      // Typed as NoScrollViewPager, so the layout must declare that class under vpCreateContent. A
      // view of another class there would make this assignment throw ClassCastException.
      NoScrollViewPager vpCreateContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCreateContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching getRoot's return type.
      return new FragmentCreateBinding((ConstraintLayout) rootView, ivCreateTitle, rvCreateTab,
          vpCreateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
