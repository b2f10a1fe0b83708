/*
 * Gives typed access to five views of the list_item_ongoing_my_shifts layout under a
 * ConstraintLayout root. These are the facility title, the facility Group, the shift title and
 * timing texts, and a Material button. inflate produces the view tree and passes it to bind. bind
 * resolves each view in declaration order and calls the constructor only after all five are found.
 * A failed lookup aborts with an exception naming that view's id, so callers never receive a
 * partly filled binding from inflate or bind.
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
 * Holds the views of layout/list_item_ongoing_my_shifts.xml that the code reads.
 */
public final class OngoingShiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView facilityTitleTv;

  /**
   * A ConstraintLayout Group, looked up by id like the other children; it is held here as a typed
   * reference, the same as the other views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group facilityGroup;

  @NonNull
  public final android.widget.TextView shiftTitleTv;

  @NonNull
  public final android.widget.TextView shiftTimingTv;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryShiftActionBtn;

  /**
   * Plain field assignment; no view is looked up or checked here, so a binding built directly can
   * hold whatever the caller passes.
   */
  public OngoingShiftBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView facilityTitleTv, @NonNull final androidx.constraintlayout.widget.Group facilityGroup, @NonNull final android.widget.TextView shiftTitleTv, @NonNull final android.widget.TextView shiftTimingTv, @NonNull final com.google.android.material.button.MaterialButton secondaryShiftActionBtn) {
    this.rootView = rootView;
    this.facilityTitleTv = facilityTitleTv;
    this.facilityGroup = facilityGroup;
    this.shiftTitleTv = shiftTitleTv;
    this.shiftTimingTv = shiftTimingTv;
    this.secondaryShiftActionBtn = secondaryShiftActionBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and receives no layout params from a parent.
   */
  @NonNull
  public static OngoingShiftBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes LayoutInflater return the layout's own root, which
   * bind needs; attachment happens separately through addView. Because of that, attachToParent
   * true with a null parent fails on the addView call.
   */
  @NonNull
  public static OngoingShiftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.list_item_ongoing_my_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static OngoingShiftBinding bind(@NonNull final View rootView) {
    // Tracks the id of the lookup in progress; a break out of the labelled block leaves it
    // pointing at the view that was not found.
    int id;
    missingId: {
      id = R.id.facilityTitleTv;
      final android.widget.TextView facilityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (facilityTitleTv == null) {
        break missingId;
      }
      id = R.id.facilityGroup;
      final androidx.constraintlayout.widget.Group facilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (facilityGroup == null) {
        break missingId;
      }
      id = R.id.shiftTitleTv;
      final android.widget.TextView shiftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTitleTv == null) {
        break missingId;
      }
      id = R.id.shiftTimingTv;
      final android.widget.TextView shiftTimingTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimingTv == null) {
        break missingId;
      }
      // Checked last, so a missing button is reported only when the four views before it were all
      // found.
      id = R.id.secondaryShiftActionBtn;
      final com.google.android.material.button.MaterialButton secondaryShiftActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShiftActionBtn == null) {
        break missingId;
      }
      return new OngoingShiftBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, facilityTitleTv, facilityGroup, shiftTitleTv, shiftTimingTv, secondaryShiftActionBtn);
    }
    // Converts the failing id to its full resource name for the message. For example, if
    // facilityGroup is missing, the message names facilityGroup and the three lookups after it
    // never run.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
