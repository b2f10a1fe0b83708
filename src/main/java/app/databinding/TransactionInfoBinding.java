/*
 * Binds fragment_transaction_info, a ConstraintLayout holding four text views for amount, payment
 * id, status and transaction date. inflate creates the tree, adds it to a parent if asked, and
 * hands it to bind. bind finds the four views by id in that order and builds the holder. The first
 * id not found ends the search and is named in a NullPointerException.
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
 * Holds the views of layout/fragment_transaction_info.xml that the code reads.
 */
public final class TransactionInfoBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.TextView paymentIdTv;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView transactionDateTv;

  /**
   * All four views after the root are TextViews in a row, so swapping two arguments compiles and
   * only shows on screen.
   */
  public TransactionInfoBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView amountTv, @NonNull final android.widget.TextView paymentIdTv, @NonNull final android.widget.TextView statusTv, @NonNull final android.widget.TextView transactionDateTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.paymentIdTv = paymentIdTv;
    this.statusTv = statusTv;
    this.transactionDateTv = transactionDateTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When parent is given, it supplies layout params even though attaching is done separately
    // below.
    final View root = inflater.inflate(R.layout.fragment_transaction_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static TransactionInfoBinding bind(@NonNull final View rootView) {
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that view.
    int id;
    missingId: {
      id = R.id.amountTv;
      final android.widget.TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }
      id = R.id.paymentIdTv;
      final android.widget.TextView paymentIdTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentIdTv == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      // This is the last lookup, so reaching the constructor means all four ids were found under
      // rootView.
      id = R.id.transactionDateTv;
      final android.widget.TextView transactionDateTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTv == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout passes the lookups and fails here with
      // ClassCastException instead of the missing-view message.
      return new TransactionInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, amountTv, paymentIdTv, statusTv, transactionDateTv);
    }
    // Example: with statusTv absent, amountTv and paymentIdTv are found, id stays R.id.statusTv,
    // and the message names that id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
