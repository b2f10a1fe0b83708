package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and a nested DocumentUploadBinding. The upload views are reached
 * through document.
 */
public final class UploadRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DocumentUploadBinding document;

  /** The same upload views under the name the upload sheet uses. */
  @NonNull
  public final DocumentUploadBinding upload;

  public UploadRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DocumentUploadBinding document) {
    this.rootView = rootView;
    this.document = document;
    this.upload = document;
  }

  /** Binds a row's root; the upload views are the included layout with id upload. */
  @NonNull
  public static UploadRowBinding bind(@NonNull View rootView) {
    View upload = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melvovan.nurseapp.R.id.upload);
    if (upload == null) {
      String missingId = rootView.getResources().getResourceName(com.melvovan.nurseapp.R.id.upload);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new UploadRowBinding((ConstraintLayout) rootView, DocumentUploadBinding.bind(upload));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
