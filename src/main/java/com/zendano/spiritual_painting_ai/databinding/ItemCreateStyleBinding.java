/*
 * Wraps the LinearLayoutCompat row from item_create_style, which holds a rounded background image,
 * a selection container and a title. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to parent, and finish in bind. bind resolves the three children in order
 * and fails fast with the resource name of the first one not found.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import org.raphets.roundimageview.RoundImageView;

public final class ItemCreateStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundImageView ivStyleBg;

  @NonNull
  public final LinearLayout llStyleChoiceBg;

  @NonNull
  public final AppCompatTextView tvStyleTitle;

  private ItemCreateStyleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundImageView ivStyleBg, @NonNull LinearLayout llStyleChoiceBg,
      @NonNull AppCompatTextView tvStyleTitle) {
    this.rootView = rootView;
    this.ivStyleBg = ivStyleBg;
    this.llStyleChoiceBg = llStyleChoiceBg;
    this.tvStyleTitle = tvStyleTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivStyleBg;
      // Lookups search only below rootView and stop at the first miss, so once one child fails the
      // later ids are not checked.
      RoundImageView ivStyleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleBg == null) {
        break missingId;
      }

      id = R.id.llStyleChoiceBg;
      LinearLayout llStyleChoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (llStyleChoiceBg == null) {
        break missingId;
      }

      id = R.id.tvStyleTitle;
      AppCompatTextView tvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTitle == null) {
        break missingId;
      }

      return new ItemCreateStyleBinding((LinearLayoutCompat) rootView, ivStyleBg, llStyleChoiceBg,
          tvStyleTitle);
    }
    // The failure surfaces as a NullPointerException carrying the resource name, so callers that
    // catch by type must catch that exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
