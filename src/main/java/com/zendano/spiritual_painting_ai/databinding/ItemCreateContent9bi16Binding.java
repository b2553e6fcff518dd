/*
 * Holds typed references to the FrameLayout inflated from item_create_content9bi16 and to its
 * rounded image and text child. Callers get an instance from either inflate overload or from bind
 * on a view that already exists. Both inflate paths end in bind. bind looks up each required child
 * and either builds the immutable binding or throws when a child is absent.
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

public final class ItemCreateContent9bi16Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivCreateImg;

  @NonNull
  public final AppCompatTextView tvFansCount;

  private ItemCreateContent9bi16Binding(@NonNull FrameLayout rootView,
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
  public static ItemCreateContent9bi16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateContent9bi16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root the parent's layout params, but
    // attaching is left to the step below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_create_content9bi16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateContent9bi16Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found, and the message below reports that name.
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

      return new ItemCreateContent9bi16Binding((FrameLayout) rootView, ivCreateImg, tvFansCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
