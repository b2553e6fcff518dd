/*
 * Binds the LinearLayout from item_model to its single title text view. An instance comes from
 * inflate, which hands the new view to bind, or from bind on an existing view. bind throws a
 * NullPointerException naming the id when the title is absent.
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

public final class ItemModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvModelTitle;

  private ItemModelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvModelTitle) {
    this.rootView = rootView;
    this.tvModelTitle = tvModelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater. Attaching happens in addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the label routes a miss to the shared error path below, where id
    // holds R.id.tvModelTitle for the message.
    missingId: {
      id = R.id.tvModelTitle;
      AppCompatTextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      return new ItemModelBinding((LinearLayout) rootView, tvModelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
