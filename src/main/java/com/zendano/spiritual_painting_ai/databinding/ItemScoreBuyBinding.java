/*
 * Binds the item_score_buy layout, whose LinearLayout root doubles as the llItemScore field.
 * inflate creates the tree and passes the root to bind. bind takes llItemScore straight from the
 * root, then looks up three required text views by id. A missing one raises NullPointerException
 * naming it; otherwise all five references are set.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

public final class ItemScoreBuyBinding implements ViewBinding {
  /**
   * The same object as llItemScore; both are set from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemScore;

  @NonNull
  public final AppCompatTextView tvBuyScoreNum;

  @NonNull
  public final AppCompatTextView tvScoreDw;

  @NonNull
  public final AppCompatTextView tvScorePrice;

  private ItemScoreBuyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemScore,
      @NonNull AppCompatTextView tvBuyScoreNum, @NonNull AppCompatTextView tvScoreDw,
      @NonNull AppCompatTextView tvScorePrice) {
    this.rootView = rootView;
    this.llItemScore = llItemScore;
    this.tvBuyScoreNum = tvBuyScoreNum;
    this.tvScoreDw = tvScoreDw;
    this.tvScorePrice = tvScorePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's root, which it needs as llItemScore.
    // Inflating with attach would return parent instead.
    View root = inflater.inflate(R.layout.item_score_buy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBuyBinding bind(@NonNull View rootView) {
    // The root layout itself is the llItemScore view.
    LinearLayout llItemScore = (LinearLayout) rootView;

    int id;
    // Only the three text views are looked up. Each lookup searches below the root, so the root's
    // own id would not be matched; that is why llItemScore comes from the cast above.
    missingId: {
      // id is set before each lookup so the error path after the block knows which view was
      // missing.
      id = R.id.tvBuyScoreNum;
      AppCompatTextView tvBuyScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyScoreNum == null) {
        break missingId;
      }

      id = R.id.tvScoreDw;
      AppCompatTextView tvScoreDw = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDw == null) {
        break missingId;
      }

      id = R.id.tvScorePrice;
      AppCompatTextView tvScorePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePrice == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as llItemScore.
      return new ItemScoreBuyBinding((LinearLayout) rootView, llItemScore, tvBuyScoreNum, tvScoreDw,
          tvScorePrice);
    }
    // Reached only after a break; names the first of the three text views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
