/*
 * Inflates or wraps the item_create_content12 layout, exposing its FrameLayout root, the image
 * view ivCreateImg and the text view tvFansCount. Each inflate overload ends in bind. bind looks
 * up the two children by id in that order and returns a binding only when both exist. Otherwise it
 * throws with the resource name of the first id not found.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import org.raphets.roundimageview.RoundImageView;

public final class ItemCreateContent12Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivCreateImg;

  @NonNull
  public final AppCompatTextView tvFansCount;

  /**
   * Private, so callers obtain instances through inflate or bind, which verify both views first.
   */
  private ItemCreateContent12Binding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivCreateImg, @NonNull AppCompatTextView tvFansCount) {
    this.rootView = rootView;
    this.ivCreateImg = ivCreateImg;
    this.tvFansCount = tvFansCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateContent12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateContent12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams here. Attaching happens on the next
    // line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_create_content12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateContent12Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records its id before searching, so after a break id names the failed view. With
    // ivCreateImg missing, tvFansCount is never searched and the message names ivCreateImg.
    missingId: {
      id = R.id.ivCreateImg;
      RoundImageView ivCreateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateImg == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      AppCompatTextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. Casting the root to FrameLayout throws
      // ClassCastException for any other root type.
      return new ItemCreateContent12Binding((FrameLayout) rootView, ivCreateImg, tvFansCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
