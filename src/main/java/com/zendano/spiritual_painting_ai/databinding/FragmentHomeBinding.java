/*
 * Binds the fragment_home layout: a ConstraintLayout root with eight required children. Among them
 * are a ComposeView createBut, a ClassicsFooter footer, a LoadingLayout, a SmartRefreshLayout
 * refresh, the RecyclerView rvMyCreate and the text view tvEditMyCreate. inflate creates the tree
 * and passes the root to bind. bind resolves the eight ids in the order shown and only then runs
 * the private constructor. Any missing view stops binding with a NullPointerException that names
 * the first absent id.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendano.spiritual_painting_ai.R;

import ezy.ui.layout.LoadingLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView hosts Compose UI inside a classic view tree, so createBut's content is supplied
   * from code rather than from this layout.
   */
  @NonNull
  public final ComposeView createBut;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final LoadingLayout frameLoading;

  @NonNull
  public final AppCompatImageView ivHomeLogo;

  @NonNull
  public final LinearLayoutCompat llManager;

  /**
   * Unlike in FragmentCreateContentBinding, refresh here sits below the ConstraintLayout root, so
   * bind looks it up by id like the other children.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMyCreate;

  @NonNull
  public final AppCompatTextView tvEditMyCreate;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView createBut, @NonNull ClassicsFooter footer,
      @NonNull LoadingLayout frameLoading, @NonNull AppCompatImageView ivHomeLogo,
      @NonNull LinearLayoutCompat llManager, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvMyCreate, @NonNull AppCompatTextView tvEditMyCreate) {
    this.rootView = rootView;
    this.createBut = createBut;
    this.footer = footer;
    this.frameLoading = frameLoading;
    this.ivHomeLogo = ivHomeLogo;
    this.llManager = llManager;
    this.refresh = refresh;
    this.rvMyCreate = rvMyCreate;
    this.tvEditMyCreate = tvEditMyCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed even when attaching, so the returned view is the
    // ConstraintLayout root that bind casts. Attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.createBut;
      ComposeView createBut = ViewBindings.findChildViewById(rootView, id);
      if (createBut == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer and frame_loading ids are shared with FragmentCreateContentBinding; each lookup
      // searches only this root's tree.
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.frame_loading;
      LoadingLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.ivHomeLogo;
      AppCompatImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.llManager;
      LinearLayoutCompat llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.refresh;
      // A view under the refresh id that is not a SmartRefreshLayout makes this assignment throw
      // ClassCastException rather than break to the message below.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvMyCreate;
      RecyclerView rvMyCreate = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCreate == null) {
        break missingId;
      }

      id = R.id.tvEditMyCreate;
      AppCompatTextView tvEditMyCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMyCreate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching getRoot.
      return new FragmentHomeBinding((ConstraintLayout) rootView, createBut, footer, frameLoading,
          ivHomeLogo, llManager, refresh, rvMyCreate, tvEditMyCreate);
    }
    // For example, if ivHomeLogo is missing, createBut, footer and frameLoading were already found
    // but are discarded, and the message names ivHomeLogo's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
