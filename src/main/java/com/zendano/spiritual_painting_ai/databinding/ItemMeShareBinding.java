/*
 * Maps the LinearLayout from item_me_share to its image, a delete icon and four text views for
 * title, time, status and failure reason. inflate builds the view, optionally attaches it, then
 * calls bind. bind looks up the six children one by one and stops at the first absent one,
 * throwing with its resource name. Otherwise it constructs a binding whose public fields never
 * change afterwards.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import org.raphets.roundimageview.RoundImageView;

public final class ItemMeShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivCreateImg;

  @NonNull
  public final AppCompatImageView ivDeleteShare;

  @NonNull
  public final AppCompatTextView tvImgTitle;

  @NonNull
  public final AppCompatTextView tvShareTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusFailReason;

  private ItemMeShareBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivCreateImg, @NonNull AppCompatImageView ivDeleteShare,
      @NonNull AppCompatTextView tvImgTitle, @NonNull AppCompatTextView tvShareTime,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvStatusFailReason) {
    this.rootView = rootView;
    this.ivCreateImg = ivCreateImg;
    this.ivDeleteShare = ivDeleteShare;
    this.tvImgTitle = tvImgTitle;
    this.tvShareTime = tvShareTime;
    this.tvStatus = tvStatus;
    this.tvStatusFailReason = tvStatusFailReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true it must be non-null,
    // because the view is added by addView rather than by the inflater.
    View root = inflater.inflate(R.layout.item_me_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing child.
    // For example, if tvShareTime is absent, the first three lookups succeed and id holds
    // R.id.tvShareTime. tvStatus and tvStatusFailReason are then never searched.
    missingId: {
      id = R.id.ivCreateImg;
      RoundImageView ivCreateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateImg == null) {
        break missingId;
      }

      id = R.id.ivDeleteShare;
      AppCompatImageView ivDeleteShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteShare == null) {
        break missingId;
      }

      id = R.id.tvImgTitle;
      AppCompatTextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      id = R.id.tvShareTime;
      AppCompatTextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusFailReason;
      AppCompatTextView tvStatusFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFailReason == null) {
        break missingId;
      }

      // The root's type is not checked before this point. A root that is not a LinearLayout throws
      // ClassCastException only after all six children were found.
      return new ItemMeShareBinding((LinearLayout) rootView, ivCreateImg, ivDeleteShare, tvImgTitle,
          tvShareTime, tvStatus, tvStatusFailReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
