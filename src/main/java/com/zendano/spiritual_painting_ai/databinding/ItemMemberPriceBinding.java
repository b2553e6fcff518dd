/*
 * Binds the FrameLayout from item_member_price to a title container and five text views for titles
 * and prices, and also exposes the root as flMemberPriceBase. Both inflate overloads inflate the
 * layout unattached, optionally add it to parent, and delegate to bind. bind resolves the children
 * in field order and either constructs the binding or throws a NullPointerException naming the
 * first absent id.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

public final class ItemMemberPriceBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the same object as flMemberPriceBase, so changes made
   * through either field affect one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMemberPriceBase;

  @NonNull
  public final LinearLayoutCompat llMemberButTitle;

  @NonNull
  public final AppCompatTextView tvButTitle;

  @NonNull
  public final AppCompatTextView tvButTitle2;

  @NonNull
  public final AppCompatTextView tvMemberPrice;

  @NonNull
  public final AppCompatTextView tvMemberPriceOld;

  @NonNull
  public final AppCompatTextView tvMemberTopTitle;

  private ItemMemberPriceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMemberPriceBase, @NonNull LinearLayoutCompat llMemberButTitle,
      @NonNull AppCompatTextView tvButTitle, @NonNull AppCompatTextView tvButTitle2,
      @NonNull AppCompatTextView tvMemberPrice, @NonNull AppCompatTextView tvMemberPriceOld,
      @NonNull AppCompatTextView tvMemberTopTitle) {
    this.rootView = rootView;
    this.flMemberPriceBase = flMemberPriceBase;
    this.llMemberButTitle = llMemberButTitle;
    this.tvButTitle = tvButTitle;
    this.tvButTitle2 = tvButTitle2;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberPriceOld = tvMemberPriceOld;
    this.tvMemberTopTitle = tvMemberTopTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params. addView below does the attaching, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_member_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six children are required and looked up in field order. A break leaves id naming the first
    // one absent.
    missingId: {
      // The root itself carries this field, so it is taken by casting rather than by a child
      // search. A root of another type throws ClassCastException before any lookup runs.
      FrameLayout flMemberPriceBase = (FrameLayout) rootView;

      id = R.id.llMemberButTitle;
      LinearLayoutCompat llMemberButTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMemberButTitle == null) {
        break missingId;
      }

      id = R.id.tvButTitle;
      AppCompatTextView tvButTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButTitle == null) {
        break missingId;
      }

      id = R.id.tvButTitle2;
      AppCompatTextView tvButTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButTitle2 == null) {
        break missingId;
      }

      // For example, if tvMemberPrice is absent, the three lookups before it succeed and id
      // becomes R.id.tvMemberPrice. The break then skips tvMemberPriceOld and tvMemberTopTitle, so
      // the message names tvMemberPrice.
      id = R.id.tvMemberPrice;
      AppCompatTextView tvMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tvMemberPriceOld;
      AppCompatTextView tvMemberPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPriceOld == null) {
        break missingId;
      }

      id = R.id.tvMemberTopTitle;
      AppCompatTextView tvMemberTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTopTitle == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned a view. The same root is passed as
      // both rootView and flMemberPriceBase.
      return new ItemMemberPriceBinding((FrameLayout) rootView, flMemberPriceBase, llMemberButTitle,
          tvButTitle, tvButTitle2, tvMemberPrice, tvMemberPriceOld, tvMemberTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
