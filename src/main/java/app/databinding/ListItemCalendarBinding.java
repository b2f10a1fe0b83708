/*
 * Binds the list_item_calendar layout, whose root is a ConstraintLayout. The holder has a month
 * label, previous and forward ImageButtons, and a CalendarView from the
 * com.kizitonwose.calendarview library. inflate builds the tree and hands its root to bind. bind
 * finds four ids in turn and throws on the first one absent. The constructor also fills monthText
 * with the same TextView as monthNameTv. bind does no separate lookup for that alias, so the two
 * fields can never point at different views.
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
 * Holds the views of layout/list_item_calendar.xml that the code reads.
 */
public final class ListItemCalendarBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView monthNameTv;

  @NonNull
  public final android.widget.ImageButton previousMonthBtn;

  @NonNull
  public final android.widget.ImageButton forwardMonthBtn;

  @NonNull
  public final com.kizitonwose.calendarview.CalendarView calendarView;

  /** The same view as monthNameTv, under the name other code uses. */
  @NonNull
  public final android.widget.TextView monthText;

  /**
   * The parameter list has no monthText, so any caller, bind included, gets the alias filled from
   * monthNameTv automatically.
   */
  public ListItemCalendarBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView monthNameTv, @NonNull final android.widget.ImageButton previousMonthBtn, @NonNull final android.widget.ImageButton forwardMonthBtn, @NonNull final com.kizitonwose.calendarview.CalendarView calendarView) {
    this.rootView = rootView;
    this.monthNameTv = monthNameTv;
    // One TextView behind two names: text or listeners set through monthText act on the view
    // reached through monthNameTv.
    this.monthText = monthNameTv;
    this.previousMonthBtn = previousMonthBtn;
    this.forwardMonthBtn = forwardMonthBtn;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root that bind
    // expects. A null parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.list_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemCalendarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.monthNameTv;
      final android.widget.TextView monthNameTv = ViewBindings.findChildViewById(rootView, id);
      if (monthNameTv == null) {
        break missingId;
      }
      id = R.id.previousMonthBtn;
      final android.widget.ImageButton previousMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthBtn == null) {
        break missingId;
      }
      id = R.id.forwardMonthBtn;
      final android.widget.ImageButton forwardMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardMonthBtn == null) {
        break missingId;
      }
      // The last lookup. The holder is built only when all four ids resolve, and any earlier miss
      // skips straight to the throw below.
      id = R.id.calendarView;
      final com.kizitonwose.calendarview.CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      // A ClassCastException follows if the root handed to bind is not a ConstraintLayout.
      return new ListItemCalendarBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, monthNameTv, previousMonthBtn, forwardMonthBtn, calendarView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first id, in lookup order, that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
