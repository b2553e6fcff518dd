/*
 * Binds the activity_member layout, exposing its LinearLayout root and twelve required children: a
 * pay button, two status images, two LinearLayoutCompat rows, four RecyclerViews and three text
 * views. inflate builds the view tree and passes its root to bind. bind checks the ids one at a
 * time in a fixed order and constructs the holder only when every lookup succeeds. Callers get
 * either a fully populated holder or a NullPointerException naming the first absent id, so no
 * partly filled instance can escape.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butPay;

  @NonNull
  public final AppCompatImageView ivAliPayStatus;

  @NonNull
  public final AppCompatImageView ivWxPayStatus;

  @NonNull
  public final LinearLayoutCompat llAliPay;

  /**
   * Typed as RecyclerView, matching the lookup in bind. A view of another class under
   * llEvaUserHeadList would make that assignment throw ClassCastException.
   */
  @NonNull
  public final RecyclerView llEvaUserHeadList;

  @NonNull
  public final LinearLayoutCompat llWxPay;

  @NonNull
  public final RecyclerView rvEvaList;

  @NonNull
  public final RecyclerView rvMemberExplain;

  @NonNull
  public final RecyclerView rvMemberPrice;

  @NonNull
  public final TextView tvEvaTitle;

  @NonNull
  public final AppCompatTextView tvMemberAgreement;

  @NonNull
  public final AppCompatTextView tvMorePayTime;

  /**
   * Private, so instances come only from bind after every view has been found. The argument order
   * matches the field order.
   */
  private ActivityMemberBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton butPay,
      @NonNull AppCompatImageView ivAliPayStatus, @NonNull AppCompatImageView ivWxPayStatus,
      @NonNull LinearLayoutCompat llAliPay, @NonNull RecyclerView llEvaUserHeadList,
      @NonNull LinearLayoutCompat llWxPay, @NonNull RecyclerView rvEvaList,
      @NonNull RecyclerView rvMemberExplain, @NonNull RecyclerView rvMemberPrice,
      @NonNull TextView tvEvaTitle, @NonNull AppCompatTextView tvMemberAgreement,
      @NonNull AppCompatTextView tvMorePayTime) {
    this.rootView = rootView;
    this.butPay = butPay;
    this.ivAliPayStatus = ivAliPayStatus;
    this.ivWxPayStatus = ivWxPayStatus;
    this.llAliPay = llAliPay;
    this.llEvaUserHeadList = llEvaUserHeadList;
    this.llWxPay = llWxPay;
    this.rvEvaList = rvEvaList;
    this.rvMemberExplain = rvMemberExplain;
    this.rvMemberPrice = rvMemberPrice;
    this.tvEvaTitle = tvEvaTitle;
    this.tvMemberAgreement = tvMemberAgreement;
    this.tvMorePayTime = tvMorePayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. With true,
    // the inflater would return parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // As an example, if rvEvaList is absent, id equals R.id.rvEvaList at the break. The six views
    // found before it (butPay through llWxPay) are then discarded with the block.
    missingId: {
      id = R.id.butPay;
      AppCompatButton butPay = ViewBindings.findChildViewById(rootView, id);
      if (butPay == null) {
        break missingId;
      }

      id = R.id.ivAliPayStatus;
      AppCompatImageView ivAliPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPayStatus == null) {
        break missingId;
      }

      id = R.id.ivWxPayStatus;
      AppCompatImageView ivWxPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPayStatus == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      LinearLayoutCompat llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llEvaUserHeadList;
      RecyclerView llEvaUserHeadList = ViewBindings.findChildViewById(rootView, id);
      if (llEvaUserHeadList == null) {
        break missingId;
      }

      id = R.id.llWxPay;
      LinearLayoutCompat llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.rvEvaList;
      RecyclerView rvEvaList = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaList == null) {
        break missingId;
      }

      id = R.id.rvMemberExplain;
      RecyclerView rvMemberExplain = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberExplain == null) {
        break missingId;
      }

      id = R.id.rvMemberPrice;
      RecyclerView rvMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tvEvaTitle;
      TextView tvEvaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaTitle == null) {
        break missingId;
      }

      id = R.id.tvMemberAgreement;
      AppCompatTextView tvMemberAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAgreement == null) {
        break missingId;
      }

      id = R.id.tvMorePayTime;
      AppCompatTextView tvMorePayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePayTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivityMemberBinding((LinearLayout) rootView, butPay, ivAliPayStatus,
          ivWxPayStatus, llAliPay, llEvaUserHeadList, llWxPay, rvEvaList, rvMemberExplain,
          rvMemberPrice, tvEvaTitle, tvMemberAgreement, tvMorePayTime);
    }
    // Only the first missing id is reported, even if several views are absent, because the block
    // stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
