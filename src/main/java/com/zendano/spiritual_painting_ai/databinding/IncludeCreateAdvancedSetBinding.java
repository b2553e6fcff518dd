/*
 * Inflates or wraps the include_create_advanced_set layout and exposes its LinearLayout root plus
 * five required children: an edit text, a row, a recycler, a seek bar and a text view. Both
 * inflate overloads end in bind. bind looks up each child by id and throws on the first missing
 * one. llCreateHSetContent is not a child but the root itself, so it and rootView always refer to
 * the same view.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

public final class IncludeCreateAdvancedSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editNegativeDescription;

  /**
   * The same object as rootView. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout llCreateHSetContent;

  @NonNull
  public final LinearLayoutCompat llSamePrc;

  @NonNull
  public final RecyclerView rvCreateAddPic;

  @NonNull
  public final AppCompatSeekBar seekBarProgress;

  @NonNull
  public final AppCompatTextView tvProgressPrc;

  /**
   * Private, so instances come only from bind, after all five children have been found.
   */
  private IncludeCreateAdvancedSetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editNegativeDescription,
      @NonNull LinearLayout llCreateHSetContent, @NonNull LinearLayoutCompat llSamePrc,
      @NonNull RecyclerView rvCreateAddPic, @NonNull AppCompatSeekBar seekBarProgress,
      @NonNull AppCompatTextView tvProgressPrc) {
    this.rootView = rootView;
    this.editNegativeDescription = editNegativeDescription;
    this.llCreateHSetContent = llCreateHSetContent;
    this.llSamePrc = llSamePrc;
    this.rvCreateAddPic = rvCreateAddPic;
    this.seekBarProgress = seekBarProgress;
    this.tvProgressPrc = tvProgressPrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCreateAdvancedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCreateAdvancedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies LayoutParams. The root is added
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_create_advanced_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCreateAdvancedSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup. If llSamePrc is absent, id holds R.id.llSamePrc and the
    // lookups for rvCreateAddPic and later views are skipped.
    missingId: {
      id = R.id.editNegativeDescription;
      AppCompatEditText editNegativeDescription = ViewBindings.findChildViewById(rootView, id);
      if (editNegativeDescription == null) {
        break missingId;
      }

      // Cast rather than found, because findChildViewById only searches descendants and would
      // never return the root. This entry therefore cannot be reported missing.
      LinearLayout llCreateHSetContent = (LinearLayout) rootView;

      id = R.id.llSamePrc;
      LinearLayoutCompat llSamePrc = ViewBindings.findChildViewById(rootView, id);
      if (llSamePrc == null) {
        break missingId;
      }

      id = R.id.rvCreateAddPic;
      RecyclerView rvCreateAddPic = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateAddPic == null) {
        break missingId;
      }

      id = R.id.seekBarProgress;
      AppCompatSeekBar seekBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekBarProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressPrc;
      AppCompatTextView tvProgressPrc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPrc == null) {
        break missingId;
      }

      // The root is cast twice, once here and once above, so the rootView and llCreateHSetContent
      // fields hold one object.
      return new IncludeCreateAdvancedSetBinding((LinearLayout) rootView, editNegativeDescription,
          llCreateHSetContent, llSamePrc, rvCreateAddPic, seekBarProgress, tvProgressPrc);
    }
    // Builds the message from the resource name of the failed id and throws. An incomplete layout
    // fails here rather than through a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
