/*
 * Binds a video row made of a cover image and a name. inflate creates the row and passes its root
 * to bind, which finds sivImage and then tvName and throws a NullPointerException naming the first
 * one absent.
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
 * Binding for item_three_sec: a video row with its cover and name.
 */
public final class ItemThreeSecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final TextView tvName;

  private ItemThreeSecBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView sivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.sivImage = sivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the row root rather than the parent reaches bind;
    // attachToParent true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_three_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeSecBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each failed lookup breaks out with id already set, so the code after the block knows which
    // view was missing.
    missingId: {
      id = R.id.sivImage;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children were found; the root must still be a LinearLayout or this cast throws.
      return new ItemThreeSecBinding((LinearLayout) rootView, sivImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
