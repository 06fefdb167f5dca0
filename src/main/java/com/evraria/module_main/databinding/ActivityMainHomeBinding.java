/*
 * Binds the activity_main_home layout, whose NestedScrollView root contains a FrameLayout and a
 * RecyclerView. inflate builds the tree and calls bind, which looks up both children by ID and
 * builds the binding only if both are present; otherwise it throws, naming the missing ID.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class ActivityMainHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView rvTools;

  private ActivityMainHomeBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout flAd,
      @NonNull RecyclerView rvTools) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.rvTools = rvTools;
  }

  /**
   * Narrows the return type to NestedScrollView, the type bind casts the root to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when requested, it is added to parent below,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Here the layout IDs are the same camel-case names as the fields.
      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a NestedScrollView.
      return new ActivityMainHomeBinding((NestedScrollView) rootView, flAd, rvTools);
    }
    // For example, if flAd is found but rvTools is not, id holds R.id.rvTools, and its resource
    // name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
