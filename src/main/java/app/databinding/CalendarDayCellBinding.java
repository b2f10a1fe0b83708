/*
 * Binds the day-cell layout to typed references. inflate builds the view tree from
 * R.layout.calendar_day_cell and hands it to bind, which finds the day text and the dot view by
 * id. bind then wraps them with the root FrameLayout in one immutable holder, so callers reach the
 * views through final fields instead of repeating lookups.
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
 * Holds the views of layout/calendar_day_cell.xml that the code reads.
 */
public final class CalendarDayCellBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView exThreeDayText;

  @NonNull
  public final android.view.View exThreeDotView;

  /**
   * Stores the references exactly as given. bind is the usual caller and has already made sure
   * none of them is null.
   */
  public CalendarDayCellBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final android.widget.TextView exThreeDayText, @NonNull final android.view.View exThreeDotView) {
    this.rootView = rootView;
    this.exThreeDayText = exThreeDayText;
    this.exThreeDotView = exThreeDotView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayCellBinding inflate(@NonNull final LayoutInflater inflater) {
    // Builds a detached cell. With no parent, the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayCellBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the add
    // happens in the branch below. Because of that, attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.calendar_day_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CalendarDayCellBinding bind(@NonNull final View rootView) {
    int id;
    // id keeps the last id tried. A break out of this block therefore leaves it at the view that
    // was not found.
    missingId: {
      id = R.id.exThreeDayText;
      final android.widget.TextView exThreeDayText = ViewBindings.findChildViewById(rootView, id);
      if (exThreeDayText == null) {
        break missingId;
      }
      id = R.id.exThreeDotView;
      final android.view.View exThreeDotView = ViewBindings.findChildViewById(rootView, id);
      if (exThreeDotView == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new CalendarDayCellBinding((android.widget.FrameLayout) rootView, exThreeDayText, exThreeDotView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
