/*
 * Inflates or wraps the activity_ruler_protractor layout and holds typed references to its four
 * views, so screen code never looks them up itself. Both inflate overloads end in bind. bind finds
 * each view by ID under the given root in a fixed order, then either builds the binding or throws
 * for the first view that is absent. The root must be a FrameLayout, and the binding keeps it as
 * getRoot's result.
 */
package com.evraria.function_fj_ruler.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.function_fj_ruler.R;
import com.evraria.function_fj_ruler.view.ProtractorView;

/**
 * Binding for activity_ruler_protractor: the camera preview, the protractor over it, the angle and the back arrow.
 */
public final class ActivityRulerProtractorBinding implements ViewBinding {
  /**
   * Kept only so that getRoot can return it; the four public fields are the views found beneath
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView cameraPreview;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ProtractorView protractorView;

  @NonNull
  public final TextView tvAngle;

  private ActivityRulerProtractorBinding(@NonNull FrameLayout rootView, @NonNull TextureView cameraPreview, @NonNull ImageView ivReturn, @NonNull ProtractorView protractorView, @NonNull TextView tvAngle) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ivReturn = ivReturn;
    this.protractorView = protractorView;
    this.tvAngle = tvAngle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The parent is passed only so the root's layout parameters are
    // generated from it, and it is added below only when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ruler_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerProtractorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.camera_preview;
      // Looks below rootView for the ID. A null result ends the block with id still holding this
      // ID, which is why id is assigned before each lookup.
      TextureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.protractor_view;
      ProtractorView protractorView = ViewBindings.findChildViewById(rootView, id);
      if (protractorView == null) {
        break missingId;
      }

      id = R.id.tv_angle;
      TextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityRulerProtractorBinding((FrameLayout) rootView, cameraPreview, ivReturn, protractorView, tvAngle);
    }
    // Turns the numeric ID into its full resource name, for example <package>:id/tv_angle when
    // only tv_angle is missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
