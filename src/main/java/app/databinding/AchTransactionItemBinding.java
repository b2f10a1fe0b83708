/*
 * Connects the ACH transaction list row to code: inflate builds the row view and passes it to
 * bind, which resolves the five text views and keeps them, with the root, in final fields. Callers
 * make one binding per inflated row and write the amount, date, initials, receiver name and status
 * through those fields. A layout lacking any of these views gives no binding at all, so no field
 * is ever null.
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
 * Holds the views of layout/list_item_ach_transaction.xml that the code reads.
 */
public final class AchTransactionItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.TextView initialsTv;

  @NonNull
  public final android.widget.TextView receiverNameTv;

  @NonNull
  public final android.widget.TextView statusTv;

  /**
   * Stores the views as given with no checks; bind is the path that first proves each one exists.
   */
  public AchTransactionItemBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView amountTv, @NonNull final android.widget.TextView dateTv, @NonNull final android.widget.TextView initialsTv, @NonNull final android.widget.TextView receiverNameTv, @NonNull final android.widget.TextView statusTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.initialsTv = initialsTv;
    this.receiverNameTv = receiverNameTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchTransactionItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchTransactionItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while the adding is left to the next step; attachToParent true needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.list_item_ach_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static AchTransactionItemBinding bind(@NonNull final View rootView) {
    int id;
    // id is written before each lookup, so leaving the block early keeps the id that failed; when
    // every view is found, the method returns inside the block instead.
    missingId: {
      id = R.id.amountTv;
      final android.widget.TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.initialsTv;
      final android.widget.TextView initialsTv = ViewBindings.findChildViewById(rootView, id);
      if (initialsTv == null) {
        break missingId;
      }
      id = R.id.receiverNameTv;
      final android.widget.TextView receiverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameTv == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException.
      return new AchTransactionItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, amountTv, dateTv, initialsTv, receiverNameTv, statusTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
