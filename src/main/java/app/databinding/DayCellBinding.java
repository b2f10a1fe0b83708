/*
 * Binds one calendar day cell: the day text and four dot views for the morning, evening, night and
 * custom shifts. Both inflate overloads load the same layout and end in bind, which needs all five
 * ids to resolve before it builds the instance.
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
 * Holds the views of layout/calendar_day_layout.xml that the code reads.
 */
public final class DayCellBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView dayTv;

  /**
   * The dots are typed as plain View, so only View methods such as visibility or background can be
   * used on them without a cast.
   */
  @NonNull
  public final android.view.View morningShiftDot;

  @NonNull
  public final android.view.View eveningShiftDot;

  @NonNull
  public final android.view.View nightShiftDot;

  @NonNull
  public final android.view.View customShiftDot;

  public DayCellBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView dayTv, @NonNull final android.view.View morningShiftDot, @NonNull final android.view.View eveningShiftDot, @NonNull final android.view.View nightShiftDot, @NonNull final android.view.View customShiftDot) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.morningShiftDot = morningShiftDot;
    this.eveningShiftDot = eveningShiftDot;
    this.nightShiftDot = nightShiftDot;
    this.customShiftDot = customShiftDot;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayCellBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayCellBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while inflate still
    // returns the cell root. Attaching happens below when requested.
    final View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static DayCellBinding bind(@NonNull final View rootView) {
    int id;
    // id is reassigned before each lookup, so the break on a null result leaves id pointing at the
    // missing view. For instance, a layout lacking nightShiftDot fails after dayTv,
    // morningShiftDot and eveningShiftDot are found, and the message names nightShiftDot.
    missingId: {
      id = R.id.dayTv;
      final android.widget.TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }
      id = R.id.morningShiftDot;
      final android.view.View morningShiftDot = ViewBindings.findChildViewById(rootView, id);
      if (morningShiftDot == null) {
        break missingId;
      }
      id = R.id.eveningShiftDot;
      final android.view.View eveningShiftDot = ViewBindings.findChildViewById(rootView, id);
      if (eveningShiftDot == null) {
        break missingId;
      }
      id = R.id.nightShiftDot;
      final android.view.View nightShiftDot = ViewBindings.findChildViewById(rootView, id);
      if (nightShiftDot == null) {
        break missingId;
      }
      id = R.id.customShiftDot;
      final android.view.View customShiftDot = ViewBindings.findChildViewById(rootView, id);
      if (customShiftDot == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DayCellBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dayTv, morningShiftDot, eveningShiftDot, nightShiftDot, customShiftDot);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
