/*
 * Gives typed access to the root of activity_create and nineteen required children, one of which
 * is itself a binding for an included layout. Both inflate overloads end in bind. bind searches
 * the root's subtree id by id in field order, builds the nested binding as soon as its root is
 * found, and throws on the first absent id, so it never returns a half-filled instance. All fields
 * are final and are set once by the private constructor.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

import play.lq_empty.base.widget.NavigationBarView;

/**
 * Binding for activity_create, shared by CreateActivity and MJModelFragment. createAdvSet binds the
 * included include_create_advanced_set, whose root carries the include's id.
 */
public final class ActivityCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView butHighDefinition;

  @NonNull
  public final AppCompatTextView butStandard;

  @NonNull
  public final AppCompatButton butStarDraw;

  /**
   * Not a View but a binding. Its own getRoot is the view found under R.id.createAdvSet, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final IncludeCreateAdvancedSetBinding createAdvSet;

  @NonNull
  public final AppCompatEditText editExplainContent;

  @NonNull
  public final AppCompatImageView ivCleanExplain;

  @NonNull
  public final AppCompatImageView ivCreateHSet;

  @NonNull
  public final AppCompatImageView ivInspirationTIp;

  @NonNull
  public final AppCompatImageView ivStyleMoreDownAndUp;

  @NonNull
  public final LinearLayoutCompat llCreateButList;

  @NonNull
  public final LinearLayoutCompat llCreateHSet;

  @NonNull
  public final LinearLayoutCompat llStyleMoreLook;

  @NonNull
  public final NavigationBarView nav;

  @NonNull
  public final RecyclerView rvCreateScreenSize;

  @NonNull
  public final RecyclerView rvCreateStyle;

  @NonNull
  public final AppCompatTextView tvCreateFreeCount;

  @NonNull
  public final AppCompatTextView tvCreateFreeDrawCount;

  @NonNull
  public final AppCompatTextView tvEditContentNum;

  @NonNull
  public final AppCompatTextView tvStyleMoreTip;

  /**
   * Private, so every instance has passed the lookups in bind. The parameter order matches the
   * call at the end of bind.
   */
  private ActivityCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView butHighDefinition, @NonNull AppCompatTextView butStandard,
      @NonNull AppCompatButton butStarDraw, @NonNull IncludeCreateAdvancedSetBinding createAdvSet,
      @NonNull AppCompatEditText editExplainContent, @NonNull AppCompatImageView ivCleanExplain,
      @NonNull AppCompatImageView ivCreateHSet, @NonNull AppCompatImageView ivInspirationTIp,
      @NonNull AppCompatImageView ivStyleMoreDownAndUp, @NonNull LinearLayoutCompat llCreateButList,
      @NonNull LinearLayoutCompat llCreateHSet, @NonNull LinearLayoutCompat llStyleMoreLook,
      @NonNull NavigationBarView nav, @NonNull RecyclerView rvCreateScreenSize,
      @NonNull RecyclerView rvCreateStyle, @NonNull AppCompatTextView tvCreateFreeCount,
      @NonNull AppCompatTextView tvCreateFreeDrawCount, @NonNull AppCompatTextView tvEditContentNum,
      @NonNull AppCompatTextView tvStyleMoreTip) {
    // Plain assignments with no copying or checks. Nullness was already settled in bind.
    this.rootView = rootView;
    this.butHighDefinition = butHighDefinition;
    this.butStandard = butStandard;
    this.butStarDraw = butStarDraw;
    this.createAdvSet = createAdvSet;
    this.editExplainContent = editExplainContent;
    this.ivCleanExplain = ivCleanExplain;
    this.ivCreateHSet = ivCreateHSet;
    this.ivInspirationTIp = ivInspirationTIp;
    this.ivStyleMoreDownAndUp = ivStyleMoreDownAndUp;
    this.llCreateButList = llCreateButList;
    this.llCreateHSet = llCreateHSet;
    this.llStyleMoreLook = llStyleMoreLook;
    this.nav = nav;
    this.rvCreateScreenSize = rvCreateScreenSize;
    this.rvCreateStyle = rvCreateStyle;
    this.tvCreateFreeCount = tvCreateFreeCount;
    this.tvCreateFreeDrawCount = tvCreateFreeDrawCount;
    this.tvEditContentNum = tvEditContentNum;
    this.tvStyleMoreTip = tvStyleMoreTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. It is attached below only when the caller asks, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing view throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Ids here come in both underscored and camelCase forms, and each must match the layout
      // exactly. The first two lookups use the underscored ones.
      id = R.id.but_high_definition;
      // The generic return of findChildViewById is cast at this assignment. A view of another
      // class under this id therefore throws ClassCastException here, not NullPointerException.
      AppCompatTextView butHighDefinition = ViewBindings.findChildViewById(rootView, id);
      if (butHighDefinition == null) {
        break missingId;
      }

      id = R.id.but_standard;
      AppCompatTextView butStandard = ViewBindings.findChildViewById(rootView, id);
      if (butStandard == null) {
        break missingId;
      }

      // butStarDraw is the only AppCompatButton among these controls. The two quality choices
      // above are text views.
      id = R.id.butStarDraw;
      AppCompatButton butStarDraw = ViewBindings.findChildViewById(rootView, id);
      if (butStarDraw == null) {
        break missingId;
      }

      id = R.id.createAdvSet;
      // Looked up as a plain View because the type of the include's root is declared in the other
      // layout.
      View createAdvSet = ViewBindings.findChildViewById(rootView, id);
      if (createAdvSet == null) {
        break missingId;
      }
      // The include's id replaces the id of its root, so its binding is made from that root.
      IncludeCreateAdvancedSetBinding binding_createAdvSet =
          IncludeCreateAdvancedSetBinding.bind(createAdvSet);

      // The nested bind above has already run, so any exception from it surfaces before any id
      // from here on is checked.
      id = R.id.editExplainContent;
      AppCompatEditText editExplainContent = ViewBindings.findChildViewById(rootView, id);
      if (editExplainContent == null) {
        break missingId;
      }

      id = R.id.ivCleanExplain;
      AppCompatImageView ivCleanExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanExplain == null) {
        break missingId;
      }

      id = R.id.ivCreateHSet;
      AppCompatImageView ivCreateHSet = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateHSet == null) {
        break missingId;
      }

      id = R.id.ivInspirationTIp;
      AppCompatImageView ivInspirationTIp = ViewBindings.findChildViewById(rootView, id);
      if (ivInspirationTIp == null) {
        break missingId;
      }

      id = R.id.ivStyleMoreDownAndUp;
      AppCompatImageView ivStyleMoreDownAndUp = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleMoreDownAndUp == null) {
        break missingId;
      }

      id = R.id.llCreateButList;
      LinearLayoutCompat llCreateButList = ViewBindings.findChildViewById(rootView, id);
      if (llCreateButList == null) {
        break missingId;
      }

      id = R.id.llCreateHSet;
      LinearLayoutCompat llCreateHSet = ViewBindings.findChildViewById(rootView, id);
      if (llCreateHSet == null) {
        break missingId;
      }

      id = R.id.llStyleMoreLook;
      LinearLayoutCompat llStyleMoreLook = ViewBindings.findChildViewById(rootView, id);
      if (llStyleMoreLook == null) {
        break missingId;
      }

      // findChildViewById searches only rootView's own subtree, so the plain id nav resolves to
      // this layout's bar.
      id = R.id.nav;
      NavigationBarView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      // Only presence and type are settled here. Nothing in this class sets adapters or layout
      // managers on either RecyclerView.
      id = R.id.rvCreateScreenSize;
      RecyclerView rvCreateScreenSize = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateScreenSize == null) {
        break missingId;
      }

      id = R.id.rvCreateStyle;
      RecyclerView rvCreateStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateStyle == null) {
        break missingId;
      }

      id = R.id.tvCreateFreeCount;
      // The two free-count views are found by separate ids, so swapping them in the layout swaps
      // which text callers update.
      AppCompatTextView tvCreateFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFreeCount == null) {
        break missingId;
      }

      id = R.id.tvCreateFreeDrawCount;
      AppCompatTextView tvCreateFreeDrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFreeDrawCount == null) {
        break missingId;
      }

      id = R.id.tvEditContentNum;
      AppCompatTextView tvEditContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContentNum == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all nineteen children were found.
      id = R.id.tvStyleMoreTip;
      AppCompatTextView tvStyleMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleMoreTip == null) {
        break missingId;
      }

      // The root of activity_create must be a LinearLayout or this cast throws.
      return new ActivityCreateBinding((LinearLayout) rootView, butHighDefinition, butStandard,
          butStarDraw, binding_createAdvSet, editExplainContent, ivCleanExplain, ivCreateHSet,
          ivInspirationTIp, ivStyleMoreDownAndUp, llCreateButList, llCreateHSet, llStyleMoreLook,
          nav, rvCreateScreenSize, rvCreateStyle, tvCreateFreeCount, tvCreateFreeDrawCount,
          tvEditContentNum, tvStyleMoreTip);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout missing
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
