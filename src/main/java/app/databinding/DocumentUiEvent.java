/*
 * Binds layout dialog_image_source and keeps only its three LinearLayouts: camera, filePicker and
 * gallery. inflate creates the tree and passes it to bind, which resolves the three ids in that
 * order and builds the object only once each of them is found.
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
 * Holds the views of layout/dialog_image_source.xml that the code reads.
 */
public final class DocumentUiEvent implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout camera;

  @NonNull
  public final android.widget.LinearLayout filePicker;

  @NonNull
  public final android.widget.LinearLayout gallery;

  public DocumentUiEvent(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout camera, @NonNull android.widget.LinearLayout filePicker, @NonNull android.widget.LinearLayout gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.filePicker = filePicker;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentUiEvent inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentUiEvent inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams from that
    // parent; it is added to parent by hand only when attachToParent is true, and that happens
    // before bind runs.
    View root = inflater.inflate(R.layout.dialog_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static DocumentUiEvent bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera;
      android.widget.LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }
      id = R.id.filePicker;
      android.widget.LinearLayout filePicker = ViewBindings.findChildViewById(rootView, id);
      if (filePicker == null) {
        break missingId;
      }
      id = R.id.gallery;
      android.widget.LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all three lookups succeed; a root of
      // another type throws ClassCastException here.
      return new DocumentUiEvent((androidx.constraintlayout.widget.ConstraintLayout) rootView, camera, filePicker, gallery);
    }
    // id is the last one tried, so if camera and filePicker exist but gallery does not,
    // getResourceName turns R.id.gallery into its full package:id/name form for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
