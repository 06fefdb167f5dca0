/*
 * Binds one calendar cell: its day, title and message texts, its background image and an inner
 * data layout. inflate builds the cell and bind checks five children by ID, stopping at the first
 * that is absent and throwing with its resource name. llItem is taken from the root without a
 * lookup, so getRoot and llItem expose the same LinearLayout.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_basex_a1_daka_element: one calendar cell. llItem is the root itself.
 */
public final class ItemBasexA1DakaElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ShapeableImageView sivBackground;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored as given; llData is a child container found by ID, unlike llItem.
   */
  private ItemBasexA1DakaElementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData, @NonNull LinearLayout llItem, @NonNull ShapeableImageView sivBackground, @NonNull TextView tvDay, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llData = llData;
    this.llItem = llItem;
    this.sivBackground = sivBackground;
    this.tvDay = tvDay;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasexA1DakaElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasexA1DakaElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the returned view is the cell root that
    // bind expects; addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basex_a1_daka_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasexA1DakaElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Lookups run in this order, so a cell missing both tv_day and tv_title reports tv_day.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.siv_background;
      ShapeableImageView sivBackground = ViewBindings.findChildViewById(rootView, id);
      if (sivBackground == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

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

      LinearLayout llItem = (LinearLayout) rootView;

      // All five children were found; the only failure left is the unchecked cast of the root to
      // LinearLayout.
      return new ItemBasexA1DakaElementBinding((LinearLayout) rootView, llData, llItem, sivBackground, tvDay, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
