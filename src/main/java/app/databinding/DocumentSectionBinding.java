/*
 * Wraps layout_document_section, which has a title TextView and an included block bound through
 * DocumentUploadBinding. inflate builds the view tree and always ends in bind, which resolves both
 * ids before any object exists, so a layout lacking either fails at once with a named exception.
 * The nested binding is reachable through three fields that all hold one shared object.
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
 * Holds the views of layout/layout_document_section.xml that the code reads.
 */
public final class DocumentSectionBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final app.databinding.DocumentUploadBinding upload;

  // Other names the callers use for the same views.
  @NonNull
  public final app.databinding.DocumentUploadBinding section;

  @NonNull
  public final app.databinding.DocumentUploadBinding uploadStatus;

  public DocumentSectionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView title, @NonNull app.databinding.DocumentUploadBinding upload) {
    this.rootView = rootView;
    this.title = title;
    this.upload = upload;
    // section and uploadStatus receive the same reference as upload, so all three names reach the
    // same included views.
    this.section = upload;
    this.uploadStatus = upload;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false lets it make LayoutParams for that
    // parent without adding the view; the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_document_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static DocumentSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.upload;
      View uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }
      // The included root is bound by DocumentUploadBinding.bind, and any exception thrown there
      // propagates out of this method.
      app.databinding.DocumentUploadBinding upload = app.databinding.DocumentUploadBinding.bind(uploadView);
      return new DocumentSectionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, title, upload);
    }
    // Reached only by a break, with id still holding the failed lookup: if title is found but
    // upload is not, id is R.id.upload and the message names that entry.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
