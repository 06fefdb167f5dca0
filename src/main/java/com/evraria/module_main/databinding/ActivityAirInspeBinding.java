/*
 * Holds direct references to the views of the activity_air_inspe layout: a ConstraintLayout root
 * and fifteen child views, one of them (text) a TempHumView. The one-argument inflate calls the
 * three-argument one, which inflates the layout and hands the root to bind. bind looks up every
 * child by ID and only then calls the private constructor, so each instance carries a full set of
 * non-null views. All fields are final and set once, so a binding keeps pointing at the same view
 * tree for its whole life.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.module_main.R;
import com.evraria.module_main.view.TempHumView;

public final class ActivityAirInspeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView co;

  @NonNull
  public final TextView no2;

  @NonNull
  public final TextView o3;

  @NonNull
  public final TextView pm10;

  /**
   * Filled from the view whose ID is pm2_5, so the field name and the layout ID differ.
   */
  @NonNull
  public final TextView pm25;

  @NonNull
  public final TextView so2;

  @NonNull
  public final TempHumView text;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView time;

  @NonNull
  public final CardView twoCd;

  @NonNull
  public final ShapeableImageView twoSi;

  @NonNull
  public final TextView twoTx;

  @NonNull
  public final TextView zhil;

  /**
   * Only reached from bind after every lookup has succeeded, so it stores the views without
   * checking them again.
   */
  private ActivityAirInspeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView change,
      @NonNull TextView cityName, @NonNull TextView co, @NonNull TextView no2, @NonNull TextView o3,
      @NonNull TextView pm10, @NonNull TextView pm25, @NonNull TextView so2,
      @NonNull TempHumView text, @NonNull TextView text01, @NonNull TextView time,
      @NonNull CardView twoCd, @NonNull ShapeableImageView twoSi, @NonNull TextView twoTx,
      @NonNull TextView zhil) {
    this.rootView = rootView;
    this.change = change;
    this.cityName = cityName;
    this.co = co;
    this.no2 = no2;
    this.o3 = o3;
    this.pm10 = pm10;
    this.pm25 = pm25;
    this.so2 = so2;
    this.text = text;
    this.text01 = text01;
    this.time = time;
    this.twoCd = twoCd;
    this.twoSi = twoSi;
    this.twoTx = twoTx;
    this.zhil = zhil;
  }

  /**
   * The return type is narrowed from the ViewBinding's View to ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirInspeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirInspeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout parameters for it, but
    // attachment is always false here and is done by hand below; this keeps the inflated root, not
    // the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.activity_air_inspe, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirInspeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still names the view
      // that was just missing.
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.co;
      TextView co = ViewBindings.findChildViewById(rootView, id);
      if (co == null) {
        break missingId;
      }

      id = R.id.no2;
      TextView no2 = ViewBindings.findChildViewById(rootView, id);
      if (no2 == null) {
        break missingId;
      }

      id = R.id.o3;
      TextView o3 = ViewBindings.findChildViewById(rootView, id);
      if (o3 == null) {
        break missingId;
      }

      id = R.id.pm10;
      TextView pm10 = ViewBindings.findChildViewById(rootView, id);
      if (pm10 == null) {
        break missingId;
      }

      id = R.id.pm2_5;
      TextView pm25 = ViewBindings.findChildViewById(rootView, id);
      if (pm25 == null) {
        break missingId;
      }

      id = R.id.so2;
      TextView so2 = ViewBindings.findChildViewById(rootView, id);
      if (so2 == null) {
        break missingId;
      }

      id = R.id.text;
      // The result is cast to the local's declared type, so a view with this ID but of another
      // class throws ClassCastException instead of breaking out.
      TempHumView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.two_cd;
      CardView twoCd = ViewBindings.findChildViewById(rootView, id);
      if (twoCd == null) {
        break missingId;
      }

      id = R.id.two_si;
      ShapeableImageView twoSi = ViewBindings.findChildViewById(rootView, id);
      if (twoSi == null) {
        break missingId;
      }

      id = R.id.two_tx;
      TextView twoTx = ViewBindings.findChildViewById(rootView, id);
      if (twoTx == null) {
        break missingId;
      }

      id = R.id.zhil;
      TextView zhil = ViewBindings.findChildViewById(rootView, id);
      if (zhil == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; binding a view of any other root
      // type throws ClassCastException.
      return new ActivityAirInspeBinding((ConstraintLayout) rootView, change, cityName, co, no2, o3,
          pm10, pm25, so2, text, text01, time, twoCd, twoSi, twoTx, zhil);
    }
    // For example, if change through pm2_5 are found but so2 is not, the break leaves id at
    // R.id.so2, and the message ends with the full resource name of so2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
