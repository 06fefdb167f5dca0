/*
 * Binds a video row: the cover image, the title and two text views for the viewer count and time.
 * inflate creates the row and bind finds item_people, item_time, three_fir_si and title in that
 * order, so the first missing one in that order is the one named in the NullPointerException.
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
 * Binding for item_home_fir: a video row with its cover, title, viewer count and time.
 */
public final class ItemHomeFirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPeople;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final ShapeableImageView threeFirSi;

  @NonNull
  public final TextView title;

  /**
   * Stores the root and four children exactly as bind found them; nothing here checks them again.
   */
  private ItemHomeFirBinding(@NonNull LinearLayout rootView, @NonNull TextView itemPeople, @NonNull TextView itemTime, @NonNull ShapeableImageView threeFirSi, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemPeople = itemPeople;
    this.itemTime = itemTime;
    this.threeFirSi = threeFirSi;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; because attach is false the inflater returns the
    // row root, and the optional addView below is what puts it into the parent.
    View root = inflater.inflate(R.layout.item_home_fir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFirBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item_people;
      TextView itemPeople = ViewBindings.findChildViewById(rootView, id);
      if (itemPeople == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.three_fir_si;
      ShapeableImageView threeFirSi = ViewBindings.findChildViewById(rootView, id);
      if (threeFirSi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a layout whose root is another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemHomeFirBinding((LinearLayout) rootView, itemPeople, itemTime, threeFirSi, title);
    }
    // id still holds the ID whose lookup returned null, for example R.id.three_fir_si when only
    // the cover is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
