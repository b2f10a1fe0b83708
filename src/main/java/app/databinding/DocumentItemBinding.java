package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/list_item_dispute_document.xml that the code reads. The adapter looks the views up
 * itself and passes them in.
 */
public final class DocumentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView disputeDocumentIv;

  @NonNull
  public final TextView documentFileNameTv;

  public DocumentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView disputeDocumentIv, @NonNull TextView documentFileNameTv) {
    this.rootView = rootView;
    this.disputeDocumentIv = disputeDocumentIv;
    this.documentFileNameTv = documentFileNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
