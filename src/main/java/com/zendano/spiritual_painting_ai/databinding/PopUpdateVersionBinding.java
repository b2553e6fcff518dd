/*
 * Wraps the pop_update_version layout, giving typed access to a button, two image views, a
 * NumberProgressBar from the imported progress bar library and two text views. Both inflate
 * overloads create the tree and call bind, which checks the six children one at a time in a fixed
 * order. The first missing child aborts bind with an exception, so a returned binding always has
 * every field filled.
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

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zendano.spiritual_painting_ai.R;

/** A view binding of a single resource layout. */
public final class PopUpdateVersionBinding implements ViewBinding {
  /**
   * Returned by getRoot and otherwise hidden; set by bind from its argument after the LinearLayout
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butUpdateUrl;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPicLoading;

  /**
   * Typed as the library's NumberProgressBar, so the layout element with this id must be that
   * class or a subclass for the assignment in bind to work.
   */
  @NonNull
  public final NumberProgressBar npbVersion;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersionContent;

  /**
   * Private; bind is the only caller and reaches it only after all six lookups have succeeded.
   */
  private PopUpdateVersionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton butUpdateUrl, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPicLoading, @NonNull NumberProgressBar npbVersion,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersionContent) {
    this.rootView = rootView;
    this.butUpdateUrl = butUpdateUrl;
    this.ivClose = ivClose;
    this.ivPicLoading = ivPicLoading;
    this.npbVersion = npbVersion;
    this.tvTitle = tvTitle;
    this.tvVersionContent = tvVersionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container, so its layout_* size
    // attributes are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the root returned is the inflated view;
    // the caller's flag is honoured by addView below.
    View root = inflater.inflate(R.layout.pop_update_version, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is butUpdateUrl, ivClose, ivPicLoading, npbVersion, tvTitle, tvVersionContent;
    // if everything up to ivPicLoading is found but npbVersion is not, id holds R.id.npbVersion at
    // the break and the two text views are never searched.
    missingId: {
      id = R.id.butUpdateUrl;
      AppCompatButton butUpdateUrl = ViewBindings.findChildViewById(rootView, id);
      if (butUpdateUrl == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPicLoading;
      AppCompatImageView ivPicLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPicLoading == null) {
        break missingId;
      }

      id = R.id.npbVersion;
      NumberProgressBar npbVersion = ViewBindings.findChildViewById(rootView, id);
      if (npbVersion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionContent;
      AppCompatTextView tvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all six children
      // were found.
      return new PopUpdateVersionBinding((LinearLayout) rootView, butUpdateUrl, ivClose,
          ivPicLoading, npbVersion, tvTitle, tvVersionContent);
    }
    // Maps the id to its full resource name, so the exception message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
