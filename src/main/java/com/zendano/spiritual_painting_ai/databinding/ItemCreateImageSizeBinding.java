/*
 * Binds the LinearLayout from item_create_image_size to one image view and two text views, and
 * also exposes the root itself as llImageSizeBg. inflate creates the view and hands it to bind.
 * bind checks the children in field order and throws naming the first missing id. Otherwise it
 * returns a binding whose fields stay fixed for its life.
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

public final class ItemCreateImageSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBiliImage;

  @NonNull
  public final LinearLayout llImageSizeBg;

  @NonNull
  public final AppCompatTextView tvBili;

  @NonNull
  public final AppCompatTextView tvBiliExplain;

  private ItemCreateImageSizeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBiliImage, @NonNull LinearLayout llImageSizeBg,
      @NonNull AppCompatTextView tvBili, @NonNull AppCompatTextView tvBiliExplain) {
    this.rootView = rootView;
    this.ivBiliImage = ivBiliImage;
    this.llImageSizeBg = llImageSizeBg;
    this.tvBili = tvBili;
    this.tvBiliExplain = tvBiliExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateImageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateImageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params here. Attaching happens afterwards and
    // only on request, so attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_create_image_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateImageSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivBiliImage;
      AppCompatImageView ivBiliImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBiliImage == null) {
        break missingId;
      }

      // llImageSizeBg is the root itself, so it is taken by casting rootView rather than searched
      // for among its children. A root of another type throws ClassCastException here.
      LinearLayout llImageSizeBg = (LinearLayout) rootView;

      id = R.id.tvBili;
      AppCompatTextView tvBili = ViewBindings.findChildViewById(rootView, id);
      if (tvBili == null) {
        break missingId;
      }

      id = R.id.tvBiliExplain;
      AppCompatTextView tvBiliExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvBiliExplain == null) {
        break missingId;
      }

      return new ItemCreateImageSizeBinding((LinearLayout) rootView, ivBiliImage, llImageSizeBg,
          tvBili, tvBiliExplain);
    }
    // getResourceName turns the integer id into its full package:type/name resource name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
