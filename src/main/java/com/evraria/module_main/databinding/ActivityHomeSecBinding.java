/*
 * Binds the activity_home_sec layout, whose ConstraintLayout root holds a RecyclerView and a
 * TitleBar. Both inflate overloads end in bind, which finds each child by ID and creates the
 * binding only when both exist, so the two public fields are never null.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

public final class ActivityHomeSecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeSecAdapter;

  @NonNull
  public final TitleBar homeTitle;

  private ActivityHomeSecBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeSecAdapter, @NonNull TitleBar homeTitle) {
    this.rootView = rootView;
    this.homeSecAdapter = homeSecAdapter;
    this.homeTitle = homeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; attaching to parent, which must then be
    // non-null, happens just below.
    View root = inflater.inflate(R.layout.activity_home_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSecBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Despite its name, homeSecAdapter is a RecyclerView view located by this ID, not an adapter
      // object.
      id = R.id.home_sec_adapter;
      RecyclerView homeSecAdapter = ViewBindings.findChildViewById(rootView, id);
      if (homeSecAdapter == null) {
        break missingId;
      }

      id = R.id.home_title;
      TitleBar homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHomeSecBinding((ConstraintLayout) rootView, homeSecAdapter, homeTitle);
    }
    // For example, if home_sec_adapter is found but home_title is not, id holds R.id.home_title
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
