/*
 * Groups an attached-file row's delete image, file image, receipt name and size text with its
 * ConstraintLayout root; it only stores references, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/item_raise_dispute_file_layout.xml that the code reads. The adapter looks the
 * views up itself and passes them in.
 */
public final class ItemRaiseDisputeFileBinding implements ViewBinding {
  /**
   * Public here, so callers may read rootView directly as well as through getRoot; both give the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final TextView receiptNameTv;

  @NonNull
  public final TextView sizeTv;

  public ItemRaiseDisputeFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteBtn, @NonNull ImageView fileImg, @NonNull TextView receiptNameTv, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.fileImg = fileImg;
    this.receiptNameTv = receiptNameTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
