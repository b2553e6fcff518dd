/*
 * Gives typed access to the LinearLayout in item_member_eva: an avatar image and text views for
 * content, member type and nickname. Creation flows from inflate into bind, or goes straight to
 * bind for a view inflated elsewhere. bind requires all four children and throws a
 * NullPointerException naming the first one missing.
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

import org.raphets.roundimageview.RoundImageView;

public final class ItemMemberEvaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivHeadEva;

  @NonNull
  public final AppCompatTextView tvEvaContent;

  @NonNull
  public final AppCompatTextView tvEvaMemberType;

  @NonNull
  public final AppCompatTextView tvEvaUserNickName;

  private ItemMemberEvaBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivHeadEva, @NonNull AppCompatTextView tvEvaContent,
      @NonNull AppCompatTextView tvEvaMemberType, @NonNull AppCompatTextView tvEvaUserNickName) {
    this.rootView = rootView;
    this.ivHeadEva = ivHeadEva;
    this.tvEvaContent = tvEvaContent;
    this.tvEvaMemberType = tvEvaMemberType;
    this.tvEvaUserNickName = tvEvaUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberEvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so the root's layout attributes are resolved against it.
    // Attaching is done separately, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_member_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberEvaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path after it,
    // skipping the constructor. Only a run in which all four lookups succeed reaches the return.
    missingId: {
      id = R.id.ivHeadEva;
      RoundImageView ivHeadEva = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadEva == null) {
        break missingId;
      }

      id = R.id.tvEvaContent;
      AppCompatTextView tvEvaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaContent == null) {
        break missingId;
      }

      id = R.id.tvEvaMemberType;
      AppCompatTextView tvEvaMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaMemberType == null) {
        break missingId;
      }

      id = R.id.tvEvaUserNickName;
      AppCompatTextView tvEvaUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaUserNickName == null) {
        break missingId;
      }

      return new ItemMemberEvaBinding((LinearLayout) rootView, ivHeadEva, tvEvaContent,
          tvEvaMemberType, tvEvaUserNickName);
    }
    // The failed id is resolved to its resource name through the view's own Resources, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
