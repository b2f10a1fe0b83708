/*
 * Binds one row of the instant pay transaction list, giving access to its amount, status and
 * timing text views. inflate builds the row from list_items_instant_pay_transaction and hands the
 * root to bind. bind finds the three views by id in order and throws, naming the first missing
 * one, before any binding is made. The root is exposed twice, through getRoot and as rootLayout.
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
 * Holds the views of layout/list_items_instant_pay_transaction.xml that the code reads.
 */
public final class InstantPayTransactionItemBinding implements ViewBinding {
  /**
   * The row root. bind casts the given view to ConstraintLayout, so a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView timingTv;

  /** The root view, under the name the code reads. */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public InstantPayTransactionItemBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView amountTv, @NonNull final android.widget.TextView statusTv, @NonNull final android.widget.TextView timingTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.statusTv = statusTv;
    this.timingTv = timingTv;
    // rootLayout gets the same reference as rootView, so the two fields always point to one view.
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantPayTransactionItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantPayTransactionItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the step below, which
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.list_items_instant_pay_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static InstantPayTransactionItemBinding bind(@NonNull final View rootView) {
    // Left at the id of the failed lookup when the block breaks, so the message names that view.
    int id;
    missingId: {
      id = R.id.amountTv;
      final android.widget.TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.timingTv;
      final android.widget.TextView timingTv = ViewBindings.findChildViewById(rootView, id);
      if (timingTv == null) {
        break missingId;
      }
      return new InstantPayTransactionItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, amountTv, statusTv, timingTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
