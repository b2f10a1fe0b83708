/*
 * Binds a LinearLayout whose child with id upload is then bound by DocumentUploadBinding. bind
 * throws a NullPointerException naming upload when that child is not found. Otherwise the one root
 * fills rootView, rootLayout and containerId, and the nested binding fills documentId and
 * uploadRow.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

public final class UploadContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DocumentUploadBinding documentId;

  /** The upload row under the name the document list uses. */
  @NonNull
  public final DocumentUploadBinding uploadRow;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout containerId;

  public UploadContainerBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentUploadBinding documentId, @NonNull LinearLayout containerId) {
    this.rootView = rootView;
    this.documentId = documentId;
    this.uploadRow = documentId;
    this.rootLayout = rootView;
    this.containerId = containerId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upload;
      // Fetched as a plain View, because it is passed on to DocumentUploadBinding.bind rather than
      // stored directly.
      View upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }
      // Nothing here catches a failure inside the nested bind, so such a failure leaves this bind
      // unchanged.
      DocumentUploadBinding documentId = DocumentUploadBinding.bind(upload);

      // The root is cast only after the nested bind, so a wrong root type throws
      // ClassCastException after the upload views have been bound.
      LinearLayout containerId = (LinearLayout) rootView;

      return new UploadContainerBinding(containerId, documentId, containerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
