/*
 * Binds a shift row laid out in a ConstraintLayout. It keeps eight views: texts for meal time,
 * price per hour, name, request date, status and timings, a message-center image, and a group.
 * bind checks thirteen ids in order and throws naming the first one missing. Five label text views
 * must be present but are dropped after the check.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.melvovan.nurseapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShiftDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id mealTimeTv. Field names here drop the Tv suffix of their ids.
   */
  @NonNull
  public final TextView mealTime;

  @NonNull
  public final ImageView messageCenterImg;

  /**
   * Bound from id pricePerHourTv.
   */
  @NonNull
  public final TextView pricePerHour;

  @NonNull
  public final TextView shiftName;

  /**
   * Bound from id shiftRequestDateTv.
   */
  @NonNull
  public final TextView shiftRequestDate;

  @NonNull
  public final TextView shiftStatus;

  @NonNull
  public final TextView shiftTimings;

  /**
   * Bound from id specialShiftGp. As a ConstraintLayout Group, setting its visibility changes the
   * views it references.
   */
  @NonNull
  public final Group specialShiftGroup;

  /**
   * Takes only the kept views, in the order bind finds them. None of the label views is a
   * parameter.
   */
  public ShiftDetailsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView mealTime, @NonNull final ImageView messageCenterImg,
      @NonNull final TextView pricePerHour, @NonNull final TextView shiftName,
      @NonNull final TextView shiftRequestDate, @NonNull final TextView shiftStatus,
      @NonNull final TextView shiftTimings, @NonNull final Group specialShiftGroup) {
    this.rootView = rootView;
    this.mealTime = mealTime;
    this.messageCenterImg = messageCenterImg;
    this.pricePerHour = pricePerHour;
    this.shiftName = shiftName;
    this.shiftRequestDate = shiftRequestDate;
    this.shiftStatus = shiftStatus;
    this.shiftTimings = shiftTimings;
    this.specialShiftGroup = specialShiftGroup;
  }

  /** The row's root, as the overlapping-shifts adapter reads it. */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns the same object as getRootLayout, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftDetailsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Label views such as this one are looked up only to require them. Their references are not
      // passed on.
      id = R.id.mealTimeLabelTv;
      final TextView mealTimeLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mealTimeLabelTv == null) {
        break missingId;
      }
      id = R.id.mealTimeTv;
      final TextView mealTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mealTime == null) {
        break missingId;
      }
      id = R.id.messageCenterImg;
      final ImageView messageCenterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageCenterImg == null) {
        break missingId;
      }
      id = R.id.pricePerHourTv;
      final TextView pricePerHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pricePerHour == null) {
        break missingId;
      }
      id = R.id.shiftDateLabelTv;
      final TextView shiftDateLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftDateLabelTv == null) {
        break missingId;
      }
      id = R.id.shiftNameTv;
      final TextView shiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftName == null) {
        break missingId;
      }
      id = R.id.shiftRequestDateTv;
      final TextView shiftRequestDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftRequestDate == null) {
        break missingId;
      }
      id = R.id.shiftStatusLabelTv;
      final TextView shiftStatusLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftStatusLabelTv == null) {
        break missingId;
      }
      id = R.id.shiftStatusTv;
      final TextView shiftStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftStatus == null) {
        break missingId;
      }
      id = R.id.shiftTimingsLabelTv;
      final TextView shiftTimingsLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftTimingsLabelTv == null) {
        break missingId;
      }
      id = R.id.shiftTimingsTv;
      final TextView shiftTimings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftTimings == null) {
        break missingId;
      }
      // The group is checked before the last label. A missing group is therefore reported even
      // when specialShiftLabelTv is also missing.
      id = R.id.specialShiftGp;
      final Group specialShiftGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (specialShiftGroup == null) {
        break missingId;
      }
      id = R.id.specialShiftLabelTv;
      final TextView specialShiftLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialShiftLabelTv == null) {
        break missingId;
      }
      // The cast requires the row's root to be a ConstraintLayout.
      return new ShiftDetailsBinding((ConstraintLayout) rootView, mealTime, messageCenterImg,
          pricePerHour, shiftName, shiftRequestDate, shiftStatus, shiftTimings, specialShiftGroup);
    }
    // Reached only by a break, with id set to the first id not found among the thirteen.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new  NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
