/*
 * Binds the fragment_preview_photoview layout in the same way. inflate builds the tree detached,
 * adds it to parent by hand when asked, and passes the root to bind. bind finds the single
 * PhotoView by id or throws, naming the missing id.
 */
package com.zendano.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.zendano.libcommon.R;

/**
 * The PhotoView from fragment_preview_photoview, required.
 */
public final class FragmentPreviewPhotoviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivPhotoView;

  private FragmentPreviewPhotoviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView ivPhotoView) {
    this.rootView = rootView;
    this.ivPhotoView = ivPhotoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned unattached and its root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from returning parent instead of the inflated root, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_preview_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewPhotoviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivPhotoView;
      PhotoView ivPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoView == null) {
        break missingId;
      }

      // The root of fragment_preview_photoview must be a FrameLayout or this cast throws.
      return new FragmentPreviewPhotoviewBinding((FrameLayout) rootView, ivPhotoView);
    }
    // getResourceName gives the package:type/entry form of the id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
