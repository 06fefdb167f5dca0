/*
 * Binds a search result row: two text views found by ID, plus llItem, which is the same object as
 * the root rather than a looked-up child. bind checks tv_message before tv_title and fails with a
 * NullPointerException naming the first one absent.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Binding for item_b1_element01: a found city and its province and city. llItem is the root itself.
 */
public final class ItemB1Element01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ItemB1Element01Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // llItem and rootView refer to one LinearLayout, so a click listener or visibility change set
    // on llItem acts on the whole row.
    this.llItem = llItem;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemB1Element01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemB1Element01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so bind always receives the row's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_b1_element01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemB1Element01Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // llItem needs no lookup and no null check, so only tv_message and tv_title can raise the
      // missing-ID error.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ItemB1Element01Binding((LinearLayout) rootView, llItem, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
