/*
 * Wraps the pop_inspiration layout, giving typed access to a close image, a RecyclerView and a
 * refresh text view. The inflate overloads delegate to bind, which locates each view by id and
 * throws on the first one it cannot find. Callers use getRoot for the container and the public
 * fields for the children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

/** A view binding of a single resource layout. */
public final class PopInspirationBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; assigned from the view passed to bind after its LinearLayout
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvTip;

  @NonNull
  public final AppCompatTextView tvRefreshTipList;

  /**
   * Private so that every instance passes through the lookups in bind first.
   */
  private PopInspirationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvTip, @NonNull AppCompatTextView tvRefreshTipList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvTip = rvTip;
    this.tvRefreshTipList = tvRefreshTipList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root, so its layout_* size attributes
    // take effect only once something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_inspiration, parent, false);
    // false keeps the inflater from attaching; the caller's flag is handled by the explicit
    // addView below.
    if (attachToParent) {
      // parent must not be null here, since addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInspirationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order ivClose, rvTip, tvRefreshTipList; if only rvTip is absent, id holds
    // R.id.rvTip when control leaves the block.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvTip;
      RecyclerView rvTip = ViewBindings.findChildViewById(rootView, id);
      if (rvTip == null) {
        break missingId;
      }

      id = R.id.tvRefreshTipList;
      AppCompatTextView tvRefreshTipList = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTipList == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new PopInspirationBinding((LinearLayout) rootView, ivClose, rvTip, tvRefreshTipList);
    }
    // Converts the id to its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
