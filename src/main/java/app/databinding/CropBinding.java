/*
 * Wraps the image-crop layout so its code reaches the crop view and the close, replace and save
 * buttons. Inflating creates the tree and passes it to bind, which finds the four views in order
 * and casts the root to ConstraintLayout. The constructor stores each view and also fills
 * closeButton, replaceButton and saveButton from the same arguments, so both sets of names always
 * point at the same widgets.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_image_crop.xml that the code reads.
 */
public final class CropBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageButton closeBtn;

  /**
   * Crop widget from the cropper library; this class only holds it and sets no options on it.
   */
  @NonNull
  public final com.canhub.cropper.CropImageView cropImageView;

  @NonNull
  public final android.widget.Button replace;

  @NonNull
  public final android.widget.Button save;

  // Other names the callers use for the same views.
  @NonNull
  public final android.widget.ImageButton closeButton;

  /**
   * replaceButton is the same object as replace, and saveButton below is the same as save; both
   * are set only in the constructor.
   */
  @NonNull
  public final android.widget.Button replaceButton;

  @NonNull
  public final android.widget.Button saveButton;

  /**
   * Takes the root plus four views; the three alias fields are derived rather than passed.
   */
  public CropBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageButton closeBtn, @NonNull com.canhub.cropper.CropImageView cropImageView, @NonNull android.widget.Button replace, @NonNull android.widget.Button save) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.cropImageView = cropImageView;
    this.replace = replace;
    this.save = save;
    this.closeButton = closeBtn;
    this.replaceButton = replace;
    this.saveButton = save;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; the attach is done below when asked for.
    View root = inflater.inflate(R.layout.fragment_image_crop, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CropBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it holding the missing one. If save is
    // absent, id is R.id.save and the message names it.
    missingId: {
      id = R.id.closeBtn;
      android.widget.ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.cropImageView;
      com.canhub.cropper.CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }
      id = R.id.replace;
      android.widget.Button replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }
      id = R.id.save;
      android.widget.Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CropBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeBtn, cropImageView, replace, save);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
