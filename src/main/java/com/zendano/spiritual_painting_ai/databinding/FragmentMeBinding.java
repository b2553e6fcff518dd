/*
 * Inflates or wraps the fragment_me layout and exposes its LinearLayout root plus eighteen
 * required child views as public final fields. Both inflate overloads end in bind. bind looks up
 * every child by id in a fixed order and constructs the binding only when all of them are found.
 * Otherwise it throws, naming the first missing id. Because the constructor is private and only
 * bind calls it, every field of a returned binding is non-null.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import org.raphets.roundimageview.RoundImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives. A root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child fields are public and final, so callers read them directly. Each is set once and is
   * non-null, because bind checks it before construction.
   */
  @NonNull
  public final AppCompatButton butOpenMember;

  @NonNull
  public final RoundImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llMemberBg;

  @NonNull
  public final FrameLayout llUserHead;

  @NonNull
  public final RelativeLayout rlAccountCancel;

  @NonNull
  public final RelativeLayout rlExitAccount;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlMeShare;

  @NonNull
  public final RelativeLayout rlScoreBuy;

  @NonNull
  public final RelativeLayout rlUserXY;

  @NonNull
  public final RelativeLayout rlUserYSZC;

  @NonNull
  public final RelativeLayout rlWxCustomer;

  @NonNull
  public final RelativeLayout rlWxCustomerQun;

  @NonNull
  public final AppCompatTextView tvMeScore;

  @NonNull
  public final AppCompatTextView tvMemberTipDes;

  @NonNull
  public final AppCompatTextView tvMemberTipDesSub;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvRoleTypeEsc;

  /**
   * Private, so every instance comes from bind after all nineteen references have been found. The
   * constructor only stores them.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton butOpenMember,
      @NonNull RoundImageView ivUserHead, @NonNull LinearLayoutCompat llMemberBg,
      @NonNull FrameLayout llUserHead, @NonNull RelativeLayout rlAccountCancel,
      @NonNull RelativeLayout rlExitAccount, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlMeShare, @NonNull RelativeLayout rlScoreBuy,
      @NonNull RelativeLayout rlUserXY, @NonNull RelativeLayout rlUserYSZC,
      @NonNull RelativeLayout rlWxCustomer, @NonNull RelativeLayout rlWxCustomerQun,
      @NonNull AppCompatTextView tvMeScore, @NonNull AppCompatTextView tvMemberTipDes,
      @NonNull AppCompatTextView tvMemberTipDesSub, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvRoleTypeEsc) {
    this.rootView = rootView;
    this.butOpenMember = butOpenMember;
    this.ivUserHead = ivUserHead;
    this.llMemberBg = llMemberBg;
    this.llUserHead = llUserHead;
    this.rlAccountCancel = rlAccountCancel;
    this.rlExitAccount = rlExitAccount;
    this.rlFeedback = rlFeedback;
    this.rlMeShare = rlMeShare;
    this.rlScoreBuy = rlScoreBuy;
    this.rlUserXY = rlUserXY;
    this.rlUserYSZC = rlUserYSZC;
    this.rlWxCustomer = rlWxCustomer;
    this.rlWxCustomerQun = rlWxCustomerQun;
    this.tvMeScore = tvMeScore;
    this.tvMemberTipDes = tvMemberTipDes;
    this.tvMemberTipDesSub = tvMemberTipDesSub;
    this.tvNickName = tvNickName;
    this.tvRoleTypeEsc = tvRoleTypeEsc;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent from which to build
   * LayoutParams. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only shapes the root's LayoutParams.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failed id. For example,
    // if butOpenMember is found but ivUserHead is not, id equals R.id.ivUserHead and no later view
    // is searched.
    missingId: {
      id = R.id.butOpenMember;
      // findChildViewById searches only the descendants of rootView, never rootView itself. It
      // returns null instead of throwing when the id is absent.
      AppCompatButton butOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (butOpenMember == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      RoundImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llMemberBg;
      LinearLayoutCompat llMemberBg = ViewBindings.findChildViewById(rootView, id);
      if (llMemberBg == null) {
        break missingId;
      }

      id = R.id.llUserHead;
      FrameLayout llUserHead = ViewBindings.findChildViewById(rootView, id);
      if (llUserHead == null) {
        break missingId;
      }

      id = R.id.rlAccountCancel;
      RelativeLayout rlAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountCancel == null) {
        break missingId;
      }

      id = R.id.rlExitAccount;
      RelativeLayout rlExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlExitAccount == null) {
        break missingId;
      }

      id = R.id.rlFeedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlMeShare;
      RelativeLayout rlMeShare = ViewBindings.findChildViewById(rootView, id);
      if (rlMeShare == null) {
        break missingId;
      }

      id = R.id.rlScoreBuy;
      RelativeLayout rlScoreBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreBuy == null) {
        break missingId;
      }

      id = R.id.rlUserXY;
      RelativeLayout rlUserXY = ViewBindings.findChildViewById(rootView, id);
      if (rlUserXY == null) {
        break missingId;
      }

      id = R.id.rlUserYSZC;
      RelativeLayout rlUserYSZC = ViewBindings.findChildViewById(rootView, id);
      if (rlUserYSZC == null) {
        break missingId;
      }

      id = R.id.rlWxCustomer;
      RelativeLayout rlWxCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlWxCustomer == null) {
        break missingId;
      }

      id = R.id.rlWxCustomerQun;
      RelativeLayout rlWxCustomerQun = ViewBindings.findChildViewById(rootView, id);
      if (rlWxCustomerQun == null) {
        break missingId;
      }

      id = R.id.tvMeScore;
      AppCompatTextView tvMeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMeScore == null) {
        break missingId;
      }

      id = R.id.tvMemberTipDes;
      AppCompatTextView tvMemberTipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTipDes == null) {
        break missingId;
      }

      id = R.id.tvMemberTipDesSub;
      AppCompatTextView tvMemberTipDesSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTipDesSub == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRoleTypeEsc;
      AppCompatTextView tvRoleTypeEsc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTypeEsc == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast rather than looked up, since it
      // is the view passed in.
      return new FragmentMeBinding((LinearLayout) rootView, butOpenMember, ivUserHead, llMemberBg,
          llUserHead, rlAccountCancel, rlExitAccount, rlFeedback, rlMeShare, rlScoreBuy, rlUserXY,
          rlUserYSZC, rlWxCustomer, rlWxCustomerQun, tvMeScore, tvMemberTipDes, tvMemberTipDesSub,
          tvNickName, tvRoleTypeEsc);
    }
    // Turns the numeric id into a "package:id/name" string for the message, for instance ending in
    // id/ivUserHead in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout lacking one of these views never yields a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
