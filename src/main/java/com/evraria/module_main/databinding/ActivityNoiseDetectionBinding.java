/*
 * Wraps the views of the noise detection screen so an activity can reach them as typed fields.
 * inflate builds the layout and hands its root to bind, which looks up each required child by ID
 * in a fixed order and either returns a filled binding or throws. Every field is set once in the
 * constructor and never changes, so the binding holds the same view objects for as long as it
 * lives.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;
import com.evraria.module_main.view.CompassServant;

/**
 * Binding for activity_noise_detection: the gauge, the max / average / min labels, the level words and the start button.
 */
public final class ActivityNoiseDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView co;

  @NonNull
  public final CompassServant compassServant;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView threeFb;

  @NonNull
  public final TextView threeFbI;

  @NonNull
  public final TextView threeFbII;

  @NonNull
  public final TextView titleFen;

  /**
   * Private, so a binding can only come from bind, which has already found every view; all eight
   * arguments are stored as given.
   */
  private ActivityNoiseDetectionBinding(@NonNull LinearLayout rootView, @NonNull TextView co, @NonNull CompassServant compassServant, @NonNull Button start, @NonNull TextView threeFb, @NonNull TextView threeFbI, @NonNull TextView threeFbII, @NonNull TextView titleFen) {
    this.rootView = rootView;
    this.co = co;
    this.compassServant = compassServant;
    this.start = start;
    this.threeFb = threeFb;
    this.threeFbI = threeFbI;
    this.threeFbII = threeFbII;
    this.titleFen = titleFen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root gets no layout parameters
    // from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root takes layout parameters from it while the
    // inflater still returns the root itself rather than the parent; the add happens just below,
    // and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_noise_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoiseDetectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.co;
      TextView co = ViewBindings.findChildViewById(rootView, id);
      if (co == null) {
        break missingId;
      }

      id = R.id.compassServant;
      CompassServant compassServant = ViewBindings.findChildViewById(rootView, id);
      if (compassServant == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.threeFb;
      TextView threeFb = ViewBindings.findChildViewById(rootView, id);
      if (threeFb == null) {
        break missingId;
      }

      id = R.id.threeFbI;
      TextView threeFbI = ViewBindings.findChildViewById(rootView, id);
      if (threeFbI == null) {
        break missingId;
      }

      id = R.id.threeFbII;
      TextView threeFbII = ViewBindings.findChildViewById(rootView, id);
      if (threeFbII == null) {
        break missingId;
      }

      id = R.id.titleFen;
      TextView titleFen = ViewBindings.findChildViewById(rootView, id);
      if (titleFen == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a LinearLayout throws
      // ClassCastException here even when all children are found.
      return new ActivityNoiseDetectionBinding((LinearLayout) rootView, co, compassServant, start, threeFb, threeFbI, threeFbII, titleFen);
    }
    // Only reached after a break, so id holds the first ID not found, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
