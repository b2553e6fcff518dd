/*
 * Binds the activity_preview_img layout. inflate parses the layout detached, adds it to the parent
 * itself when asked, and hands the root to bind. bind looks up the page counter and the pager by
 * id and throws if either is missing. The binding then holds the FrameLayout root for getRoot and
 * the two views as fields.
 */
package com.zendano.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zendano.libcommon.R;

/**
 * Pager and page counter from activity_preview_img, both required.
 */
public final class ActivityPreviewImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPhotoNum;

  @NonNull
  public final ViewPager vpPreViewImg;

  private ActivityPreviewImgBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPhotoNum,
      @NonNull ViewPager vpPreViewImg) {
    this.rootView = rootView;
    this.tvPhotoNum = tvPhotoNum;
    this.vpPreViewImg = vpPreViewImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root rather than
    // parent, which bind needs. parent still supplies the layout params, and the view is added by
    // hand below.
    View root = inflater.inflate(R.layout.activity_preview_img, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewImgBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tvPhotoNum;
      TextView tvPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      id = R.id.vpPreViewImg;
      ViewPager vpPreViewImg = ViewBindings.findChildViewById(rootView, id);
      if (vpPreViewImg == null) {
        break missingId;
      }

      // The root of activity_preview_img must be a FrameLayout or this cast throws.
      return new ActivityPreviewImgBinding((FrameLayout) rootView, tvPhotoNum, vpPreViewImg);
    }
    // Views are checked in field order, so only the first missing one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
