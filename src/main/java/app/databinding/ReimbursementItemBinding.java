/*
 * Gives typed access to the five TextViews of one reimbursement list row. The row is built either
 * by inflate, which inflates the row layout and hands its root to bind, or by calling bind on an
 * already inflated row view. bind resolves each child view by id and passes them to the
 * constructor, which only stores them. The root ConstraintLayout is stored twice: as rootView,
 * returned by getRoot, and as the public rootLayout. Every field is final, so an instance stays
 * tied to the view tree it was bound from.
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
 * Holds the views of layout/list_item_reimbursement.xml that the code reads.
 */
public final class ReimbursementItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView expenseTitleTv;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.TextView expenseCategoryTv;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView requestDateTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Stores each argument as given, with no checks; bind passes the same ConstraintLayout for both
   * rootView and rootLayout.
   */
  public ReimbursementItemBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView expenseTitleTv, @NonNull final android.widget.TextView amountTv, @NonNull final android.widget.TextView expenseCategoryTv, @NonNull final android.widget.TextView statusTv, @NonNull final android.widget.TextView requestDateTv, @NonNull final androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.expenseTitleTv = expenseTitleTv;
    this.amountTv = amountTv;
    this.expenseCategoryTv = expenseCategoryTv;
    this.statusTv = statusTv;
    this.requestDateTv = requestDateTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReimbursementItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated with attach false and added afterwards. This lets the root take layout
    // params from the parent while the flag alone decides attachment. With attachToParent true,
    // the parent must be non-null, because addView is called on it.
    final View root = inflater.inflate(R.layout.list_item_reimbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ReimbursementItemBinding bind(@NonNull final View rootView) {
    // id is assigned before every lookup. When a lookup returns null and the block is left, id
    // therefore still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.expenseTitleTv;
      final android.widget.TextView expenseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expenseTitleTv == null) {
        break missingId;
      }
      id = R.id.amountTv;
      final android.widget.TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }
      id = R.id.expenseCategoryTv;
      final android.widget.TextView expenseCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (expenseCategoryTv == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.requestDateTv;
      final android.widget.TextView requestDateTv = ViewBindings.findChildViewById(rootView, id);
      if (requestDateTv == null) {
        break missingId;
      }
      // findChildViewById searches only below the root, so the root itself is taken by casting. A
      // root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view message.
      return new ReimbursementItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, expenseTitleTv, amountTv, expenseCategoryTv, statusTv, requestDateTv, (androidx.constraintlayout.widget.ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // the layout's id rather than a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
