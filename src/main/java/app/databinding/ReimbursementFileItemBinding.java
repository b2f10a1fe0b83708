/*
 * Inflates one reimbursement file row and binds its date text, delete and file images, and receipt
 * name. inflate checks six ids in order and throws naming the first one missing. It keeps four
 * child views; sizeTv and timeTv must exist for the row to bind, but are not stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvovan.nurseapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReimbursementFileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  /**
   * An ImageView used as the delete control. Click handling is attached by callers.
   */
  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final TextView receiptNameTv;

  public ReimbursementFileItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView dateTv, @NonNull final ImageView deleteBtn,
      @NonNull final ImageView fileImg, @NonNull final TextView receiptNameTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.fileImg = fileImg;
    this.receiptNameTv = receiptNameTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementFileItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters. The caller adds getRoot()
    // wherever the row belongs.
    final View rootView = inflater.inflate(R.layout.item_reimbursement_file_layout, parent, false);
    int id;
    missingId: {
      id = R.id.dateTv;
      final TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.deleteBtn;
      final ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }
      id = R.id.fileImg;
      final ImageView fileImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileImg == null) {
        break missingId;
      }
      id = R.id.receiptNameTv;
      final TextView receiptNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptNameTv == null) {
        break missingId;
      }
      // sizeTv and timeTv are required: the row fails to bind without them. The result holds no
      // reference to either, so code that needs them must find them from getRoot().
      id = R.id.sizeTv;
      final TextView sizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }
      id = R.id.timeTv;
      final TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      // Takes the root and the four kept views. The cast requires the row's root to be a
      // ConstraintLayout.
      return new ReimbursementFileItemBinding((ConstraintLayout) rootView, dateTv, deleteBtn,
          fileImg, receiptNameTv);
    }
    // Reached only by a break, with id set to the view not found, for example R.id.timeTv when
    // every earlier view exists.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new  NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
