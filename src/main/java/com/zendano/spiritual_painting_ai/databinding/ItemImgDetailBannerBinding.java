/*
 * Binds item_img_detail_banner, whose whole layout is a single RoundImageView, so getRoot and
 * ivCreateImg return the same view. bind performs no child lookups and so cannot report a missing
 * id. It only rejects null and casts.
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

public final class ItemImgDetailBannerBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView ivCreateImg;

  private ItemImgDetailBannerBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView ivCreateImg) {
    this.rootView = rootView;
    this.ivCreateImg = ivCreateImg;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_img_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgDetailBannerBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException with the message rootView before the cast. A
    // non-null view of another type fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundImageView ivCreateImg = (RoundImageView) rootView;

    return new ItemImgDetailBannerBinding((RoundImageView) rootView, ivCreateImg);
  }
}
