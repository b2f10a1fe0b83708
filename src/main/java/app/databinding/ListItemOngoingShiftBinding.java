/*
 * Binds the list_item_ongoing_shift layout, the largest holder here. Its ConstraintLayout root
 * holds nine TextViews, a date LinearLayout and two MaterialButtons. Construction always runs
 * inflate, then bind, then the constructor: inflate builds the tree, bind resolves twelve ids in
 * field order and throws on the first miss, and the constructor assigns them. The constructor also
 * stores each button under a second name, mealButton for the primary and actionButton for the
 * secondary. Those aliases are never looked up, so each pair always refers to one button.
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
 * Holds the views of layout/list_item_ongoing_shift.xml that the code reads.
 */
public final class ListItemOngoingShiftBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView ongoingFacilityNameTv;

  @NonNull
  public final android.widget.TextView ongoingShiftTypeTv;

  @NonNull
  public final android.widget.TextView ongoingDepartmentTv;

  @NonNull
  public final android.widget.TextView ongoingClockInTimeTv;

  @NonNull
  public final android.widget.TextView ongoingClockOutTimeTv;

  @NonNull
  public final android.widget.TextView ongoingTotalHoursTv;

  @NonNull
  public final android.widget.TextView ongoingShiftPriceTv;

  @NonNull
  public final android.widget.LinearLayout ongoingDateLayout;

  @NonNull
  public final android.widget.TextView ongoingShiftDayTv;

  @NonNull
  public final android.widget.TextView ongoingShiftWeekDayTv;

  /**
   * Also stored in mealButton by the constructor, so either field reaches this one button.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton primaryShiftActionBtn;

  /**
   * Also stored in actionButton by the constructor, so either field reaches this one button.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryShiftActionBtn;

  /** The same view as secondaryShiftActionBtn, under the name other code uses. */
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  /** The same view as primaryShiftActionBtn, under the name other code uses. */
  @NonNull
  public final com.google.android.material.button.MaterialButton mealButton;

  /**
   * The twelve view parameters follow bind's lookup order. The aliases take no parameters and are
   * derived here, so a caller cannot give them a different view.
   */
  public ListItemOngoingShiftBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView ongoingFacilityNameTv, @NonNull final android.widget.TextView ongoingShiftTypeTv, @NonNull final android.widget.TextView ongoingDepartmentTv, @NonNull final android.widget.TextView ongoingClockInTimeTv, @NonNull final android.widget.TextView ongoingClockOutTimeTv, @NonNull final android.widget.TextView ongoingTotalHoursTv, @NonNull final android.widget.TextView ongoingShiftPriceTv, @NonNull final android.widget.LinearLayout ongoingDateLayout, @NonNull final android.widget.TextView ongoingShiftDayTv, @NonNull final android.widget.TextView ongoingShiftWeekDayTv, @NonNull final com.google.android.material.button.MaterialButton primaryShiftActionBtn, @NonNull final com.google.android.material.button.MaterialButton secondaryShiftActionBtn) {
    this.rootView = rootView;
    this.ongoingFacilityNameTv = ongoingFacilityNameTv;
    this.ongoingShiftTypeTv = ongoingShiftTypeTv;
    this.ongoingDepartmentTv = ongoingDepartmentTv;
    this.ongoingClockInTimeTv = ongoingClockInTimeTv;
    this.ongoingClockOutTimeTv = ongoingClockOutTimeTv;
    this.ongoingTotalHoursTv = ongoingTotalHoursTv;
    this.ongoingShiftPriceTv = ongoingShiftPriceTv;
    this.ongoingDateLayout = ongoingDateLayout;
    this.ongoingShiftDayTv = ongoingShiftDayTv;
    this.ongoingShiftWeekDayTv = ongoingShiftWeekDayTv;
    this.primaryShiftActionBtn = primaryShiftActionBtn;
    // Assigned the same object as the line above, so a click listener set through mealButton
    // replaces one set through primaryShiftActionBtn, since a View holds a single OnClickListener.
    this.mealButton = primaryShiftActionBtn;
    this.secondaryShiftActionBtn = secondaryShiftActionBtn;
    // Same pairing for the secondary button: actionButton and secondaryShiftActionBtn are one
    // MaterialButton.
    this.actionButton = secondaryShiftActionBtn;
  }

  /**
   * Returns the root typed as ConstraintLayout, so constraint-specific calls need no cast.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOngoingShiftBinding inflate(@NonNull final LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOngoingShiftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false means root is the inflated ConstraintLayout, never the parent, so bind
    // searches the right tree. When attachToParent is true, a null parent makes addView throw.
    final View root = inflater.inflate(R.layout.list_item_ongoing_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemOngoingShiftBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Twelve lookups run in this order, and the first null skips straight past the return.
      // Example: if every TextView and ongoingDateLayout are found but primaryShiftActionBtn is
      // missing, ten checks pass. id becomes R.id.primaryShiftActionBtn, secondaryShiftActionBtn
      // is never searched, and the message names the primary button.
      id = R.id.ongoingFacilityNameTv;
      final android.widget.TextView ongoingFacilityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingFacilityNameTv == null) {
        break missingId;
      }
      id = R.id.ongoingShiftTypeTv;
      final android.widget.TextView ongoingShiftTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingShiftTypeTv == null) {
        break missingId;
      }
      id = R.id.ongoingDepartmentTv;
      final android.widget.TextView ongoingDepartmentTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingDepartmentTv == null) {
        break missingId;
      }
      id = R.id.ongoingClockInTimeTv;
      final android.widget.TextView ongoingClockInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingClockInTimeTv == null) {
        break missingId;
      }
      id = R.id.ongoingClockOutTimeTv;
      final android.widget.TextView ongoingClockOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingClockOutTimeTv == null) {
        break missingId;
      }
      id = R.id.ongoingTotalHoursTv;
      final android.widget.TextView ongoingTotalHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTotalHoursTv == null) {
        break missingId;
      }
      id = R.id.ongoingShiftPriceTv;
      final android.widget.TextView ongoingShiftPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingShiftPriceTv == null) {
        break missingId;
      }
      // The only non-TextView, non-button lookup. It must succeed like the rest, or the holder is
      // not built.
      id = R.id.ongoingDateLayout;
      final android.widget.LinearLayout ongoingDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (ongoingDateLayout == null) {
        break missingId;
      }
      id = R.id.ongoingShiftDayTv;
      final android.widget.TextView ongoingShiftDayTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingShiftDayTv == null) {
        break missingId;
      }
      id = R.id.ongoingShiftWeekDayTv;
      final android.widget.TextView ongoingShiftWeekDayTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingShiftWeekDayTv == null) {
        break missingId;
      }
      id = R.id.primaryShiftActionBtn;
      final com.google.android.material.button.MaterialButton primaryShiftActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryShiftActionBtn == null) {
        break missingId;
      }
      // The last check; passing it is the only way to reach the constructor call below.
      id = R.id.secondaryShiftActionBtn;
      final com.google.android.material.button.MaterialButton secondaryShiftActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShiftActionBtn == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // twelve views were found.
      return new ListItemOngoingShiftBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ongoingFacilityNameTv, ongoingShiftTypeTv, ongoingDepartmentTv, ongoingClockInTimeTv, ongoingClockOutTimeTv, ongoingTotalHoursTv, ongoingShiftPriceTv, ongoingDateLayout, ongoingShiftDayTv, ongoingShiftWeekDayTv, primaryShiftActionBtn, secondaryShiftActionBtn);
    }
    // id holds the first id in lookup order that had no view, and its resource name becomes the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
