/*
 * Binds the pop_buy_socre layout to typed references for its buttons, image views, payment rows,
 * list and text view. inflate creates the tree and passes its root to bind. bind looks up nine
 * required children by id in a fixed order and calls the private constructor only when all are
 * present. The first missing id raises NullPointerException with that id's resource name, so a
 * returned binding has every field set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

public final class PopBuySocreBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butBuyScore;

  @NonNull
  public final AppCompatImageView ivAliPayStatus;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPicLoading;

  @NonNull
  public final AppCompatImageView ivWxPayStatus;

  @NonNull
  public final LinearLayoutCompat llAliPay;

  @NonNull
  public final LinearLayoutCompat llWxPay;

  /**
   * Assigned from a lookup typed as RecyclerView, so a view of another class under rvScoreList
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView rvScoreList;

  @NonNull
  public final AppCompatTextView tvCurrentScore;

  private PopBuySocreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton butBuyScore, @NonNull AppCompatImageView ivAliPayStatus,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPicLoading,
      @NonNull AppCompatImageView ivWxPayStatus, @NonNull LinearLayoutCompat llAliPay,
      @NonNull LinearLayoutCompat llWxPay, @NonNull RecyclerView rvScoreList,
      @NonNull AppCompatTextView tvCurrentScore) {
    this.rootView = rootView;
    this.butBuyScore = butBuyScore;
    this.ivAliPayStatus = ivAliPayStatus;
    this.ivClose = ivClose;
    this.ivPicLoading = ivPicLoading;
    this.ivWxPayStatus = ivWxPayStatus;
    this.llAliPay = llAliPay;
    this.llWxPay = llWxPay;
    this.rvScoreList = rvScoreList;
    this.tvCurrentScore = tvCurrentScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBuySocreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBuySocreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attach is false so the inflated root is what
    // bind receives, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_buy_socre, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBuySocreBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id on the first view that could
    // not be found. Later lookups are skipped.
    missingId: {
      // findChildViewById returns whatever type the receiving variable declares, so each
      // assignment also fixes the expected view class for that id.
      id = R.id.butBuyScore;
      AppCompatButton butBuyScore = ViewBindings.findChildViewById(rootView, id);
      if (butBuyScore == null) {
        break missingId;
      }

      id = R.id.ivAliPayStatus;
      AppCompatImageView ivAliPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPayStatus == null) {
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

      id = R.id.ivWxPayStatus;
      AppCompatImageView ivWxPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPayStatus == null) {
        break missingId;
      }

      // The two payment rows are looked up as LinearLayoutCompat, not as the LinearLayout used for
      // the root.
      id = R.id.llAliPay;
      LinearLayoutCompat llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llWxPay;
      LinearLayoutCompat llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.rvScoreList;
      RecyclerView rvScoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreList == null) {
        break missingId;
      }

      // Last lookup: a missing tvCurrentScore is reported only if all eight views before it were
      // found.
      id = R.id.tvCurrentScore;
      AppCompatTextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views.
      return new PopBuySocreBinding((LinearLayout) rootView, butBuyScore, ivAliPayStatus, ivClose,
          ivPicLoading, ivWxPayStatus, llAliPay, llWxPay, rvScoreList, tvCurrentScore);
    }
    // For example, if both ivClose and rvScoreList are absent, the message names only ivClose,
    // since the chain stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
