/*
 * Binds the list_item_check_deposit layout: a ConstraintLayout root holding one ImageView and
 * three TextViews. Both inflate overloads build the tree and then call bind, which searches the
 * ids in field order. bind either returns a full holder or throws NullPointerException at the
 * first id with no matching view. The holder keeps no other state; its fields are final references
 * into that one tree.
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
 * Holds the views of layout/list_item_check_deposit.xml that the code reads.
 */
public final class ListItemCheckDepositBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView checkImg;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.TextView statusTv;

  /**
   * Assigns without checks; building a holder here from unrelated views would make getRoot and the
   * fields disagree, which bind rules out.
   */
  public ListItemCheckDepositBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView checkImg, @NonNull final android.widget.TextView amountTv, @NonNull final android.widget.TextView dateTv, @NonNull final android.widget.TextView statusTv) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckDepositBinding inflate(@NonNull final LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckDepositBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. Attaching
    // is done with addView only when asked, and then parent must be non-null.
    final View root = inflater.inflate(R.layout.list_item_check_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemCheckDepositBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if checkImg is absent, id is R.id.checkImg at
      // the break, amountTv, dateTv and statusTv are never searched, and the message names
      // checkImg.
      id = R.id.checkImg;
      final android.widget.ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }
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
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      return new ListItemCheckDepositBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, checkImg, amountTv, dateTv, statusTv);
    }
    // Converts the failed id to its package:type/entry resource name so the message shows which
    // view the layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
