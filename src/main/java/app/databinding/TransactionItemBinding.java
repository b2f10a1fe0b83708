package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/list_item_bank_transaction.xml that the code reads. Has no bind or
 * inflate; the adapter passes in the views it already found.
 */
public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView transactionId;

  public TransactionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView note, @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.note = note;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
