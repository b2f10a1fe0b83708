/*
 * Binds the list_items_no_my_shift_group layout, whose only looked-up child is a MaterialButton.
 * inflate builds the tree and hands it to bind, which finds the button by id and stores it with
 * the ConstraintLayout root for callers.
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
 * Holds the views of layout/list_items_no_my_shift_group.xml that the code reads.
 */
public final class BrowseShiftsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryShiftActionBtn;

  public BrowseShiftsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final com.google.android.material.button.MaterialButton secondaryShiftActionBtn) {
    this.rootView = rootView;
    this.secondaryShiftActionBtn = secondaryShiftActionBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseShiftsBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseShiftsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false keeps the returned view this layout's own root for bind; a true
    // attachToParent with a null parent throws at addView below.
    final View root = inflater.inflate(R.layout.list_items_no_my_shift_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static BrowseShiftsBinding bind(@NonNull final View rootView) {
    // With a single lookup, id can only hold R.id.secondaryShiftActionBtn when the block breaks,
    // so the message always names that view.
    int id;
    missingId: {
      id = R.id.secondaryShiftActionBtn;
      final com.google.android.material.button.MaterialButton secondaryShiftActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShiftActionBtn == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BrowseShiftsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, secondaryShiftActionBtn);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
