/*
 * Gives typed access to the root of activity_create_detail and sixteen required children: a
 * Banner, two image views, two buttons and eleven text views. Both inflate overloads end in bind,
 * which checks each id in field order and throws on the first one absent, so a returned binding
 * never holds null. The private constructor only stores what bind found.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zendano.spiritual_painting_ai.R;

/**
 * Binding for activity_create_detail. The banner sits alone in a FrameLayout, so FrameLayout
 * LayoutParams fit it.
 */
public final class ActivityCreateDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast. Holding it keeps the whole
   * inflated tree reachable.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatTextView despite the but prefix. bind casts whatever sits under R.id.butDetailCopy
   * to that type.
   */
  @NonNull
  public final AppCompatTextView butDetailCopy;

  @NonNull
  public final AppCompatButton butDetailSavePic;

  @NonNull
  public final AppCompatButton butMakeSamePic;

  /**
   * A Banner, not a list view. Nothing here sets its adapter or data.
   */
  @NonNull
  public final Banner imgMakePicList;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDetailHead;

  @NonNull
  public final AppCompatTextView tDetailWords;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDetailBili;

  @NonNull
  public final AppCompatTextView tvDetailCKPic;

  @NonNull
  public final AppCompatTextView tvDetailModel;

  @NonNull
  public final AppCompatTextView tvFansCount;

  @NonNull
  public final AppCompatTextView tvIsFHD;

  @NonNull
  public final AppCompatTextView tvModelNameTitle;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvResolutionTitle;

  /**
   * Reachable only from bind, which passes the sixteen children in the same order as these
   * parameters.
   */
  private ActivityCreateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView butDetailCopy, @NonNull AppCompatButton butDetailSavePic,
      @NonNull AppCompatButton butMakeSamePic, @NonNull Banner imgMakePicList,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDetailHead,
      @NonNull AppCompatTextView tDetailWords, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvDetailBili, @NonNull AppCompatTextView tvDetailCKPic,
      @NonNull AppCompatTextView tvDetailModel, @NonNull AppCompatTextView tvFansCount,
      @NonNull AppCompatTextView tvIsFHD, @NonNull AppCompatTextView tvModelNameTitle,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvResolutionTitle) {
    // Stores references only. The views stay part of the hierarchy under rootView.
    this.rootView = rootView;
    this.butDetailCopy = butDetailCopy;
    this.butDetailSavePic = butDetailSavePic;
    this.butMakeSamePic = butMakeSamePic;
    this.imgMakePicList = imgMakePicList;
    this.ivClose = ivClose;
    this.ivDetailHead = ivDetailHead;
    this.tDetailWords = tDetailWords;
    this.tvCreateTime = tvCreateTime;
    this.tvDetailBili = tvDetailBili;
    this.tvDetailCKPic = tvDetailCKPic;
    this.tvDetailModel = tvDetailModel;
    this.tvFansCount = tvFansCount;
    this.tvIsFHD = tvIsFHD;
    this.tvModelNameTitle = tvModelNameTitle;
    this.tvNickName = tvNickName;
    this.tvResolutionTitle = tvResolutionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object passed to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityCreateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied on inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. It is attached below only when the caller asks, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_detail, parent, false);
    // Attachment comes before bind, so even a failing bind leaves the root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding points at root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.butDetailCopy;
      // Each assignment casts the generic return, so a view of the wrong class throws
      // ClassCastException here instead of reaching the null check.
      AppCompatTextView butDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (butDetailCopy == null) {
        break missingId;
      }

      id = R.id.butDetailSavePic;
      AppCompatButton butDetailSavePic = ViewBindings.findChildViewById(rootView, id);
      if (butDetailSavePic == null) {
        break missingId;
      }

      id = R.id.butMakeSamePic;
      AppCompatButton butMakeSamePic = ViewBindings.findChildViewById(rootView, id);
      if (butMakeSamePic == null) {
        break missingId;
      }

      // Banner comes from the com.youth.banner library. The layout must declare that class or a
      // subclass of it for this cast to succeed.
      id = R.id.imgMakePicList;
      Banner imgMakePicList = ViewBindings.findChildViewById(rootView, id);
      if (imgMakePicList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDetailHead;
      AppCompatImageView ivDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailHead == null) {
        break missingId;
      }

      // tDetailWords keeps its t prefix, and the id must match the layout's name exactly as
      // written.
      id = R.id.tDetailWords;
      AppCompatTextView tDetailWords = ViewBindings.findChildViewById(rootView, id);
      if (tDetailWords == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDetailBili;
      AppCompatTextView tvDetailBili = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBili == null) {
        break missingId;
      }

      id = R.id.tvDetailCKPic;
      AppCompatTextView tvDetailCKPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCKPic == null) {
        break missingId;
      }

      id = R.id.tvDetailModel;
      AppCompatTextView tvDetailModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailModel == null) {
        break missingId;
      }

      // Like the other text views from here on, it is only found and typed. No text is set during
      // binding.
      id = R.id.tvFansCount;
      AppCompatTextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvIsFHD;
      AppCompatTextView tvIsFHD = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFHD == null) {
        break missingId;
      }

      id = R.id.tvModelNameTitle;
      AppCompatTextView tvModelNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNameTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Final lookup. Passing it means all sixteen children exist, and only the root's type is
      // left to check.
      id = R.id.tvResolutionTitle;
      AppCompatTextView tvResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionTitle == null) {
        break missingId;
      }

      // The root of activity_create_detail must be a LinearLayout or this cast throws.
      return new ActivityCreateDetailBinding((LinearLayout) rootView, butDetailCopy,
          butDetailSavePic, butMakeSamePic, imgMakePicList, ivClose, ivDetailHead, tDetailWords,
          tvCreateTime, tvDetailBili, tvDetailCKPic, tvDetailModel, tvFansCount, tvIsFHD,
          tvModelNameTitle, tvNickName, tvResolutionTitle);
    }
    // Reached only through a break, so id is the first missing view. getResourceName gives it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so the failure type matches a required view that came back
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
