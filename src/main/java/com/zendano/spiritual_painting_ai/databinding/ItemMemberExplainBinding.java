/*
 * Binds the LinearLayoutCompat from item_member_explain to an icon and two text views, a name and
 * a sub name. The inflate overloads and bind share one path: the layout is inflated unattached,
 * optionally added to parent, then passed to bind. bind checks for the three children in field
 * order and either returns the binding or throws naming the first missing id.
 */
package com.zendano.spiritual_painting_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendano.spiritual_painting_ai.R;

public final class ItemMemberExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivExplain;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSubName;

  private ItemMemberExplainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivExplain, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSubName) {
    this.rootView = rootView;
    this.ivExplain = ivExplain;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps attaching under this method's control.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If ivExplain is missing, id already equals R.id.ivExplain. The break skips the other two
      // lookups, and the exception reports that name.
      id = R.id.ivExplain;
      AppCompatImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      AppCompatTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The root's type is not checked before this point, so a root that is not a
      // LinearLayoutCompat throws ClassCastException here, after all children were found.
      return new ItemMemberExplainBinding((LinearLayoutCompat) rootView, ivExplain, tvName,
          tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
