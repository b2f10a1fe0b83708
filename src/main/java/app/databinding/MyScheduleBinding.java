/*
 * Binds the schedule screen layout, whose root is a LinearLayout, to its toolbar, month navigation
 * controls, calendar, selected-day label, loading shimmer, schedule list and Compose error view.
 * bind resolves ten ids in a fixed order, turning the included toolbar into a nested
 * ToolbarBinding first. It calls the constructor only once every lookup has succeeded. inflate
 * creates the layout and passes its root straight to bind, so both entry points yield the same
 * checked binding.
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
 * Holds the views of layout/activity_my_schedule.xml that the code reads.
 */
public final class MyScheduleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final android.widget.LinearLayout detailsLayout;

  @NonNull
  public final android.widget.TextView prevMonthTv;

  @NonNull
  public final android.widget.TextView monthYearTv;

  @NonNull
  public final android.widget.ImageView nextMonthBtn;

  @NonNull
  public final com.kizitonwose.calendarview.CalendarView calendarView;

  @NonNull
  public final android.widget.TextView selectedDayTv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myScheduleRv;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  public MyScheduleBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarBinding toolbar, @NonNull final android.widget.LinearLayout detailsLayout, @NonNull final android.widget.TextView prevMonthTv, @NonNull final android.widget.TextView monthYearTv, @NonNull final android.widget.ImageView nextMonthBtn, @NonNull final com.kizitonwose.calendarview.CalendarView calendarView, @NonNull final android.widget.TextView selectedDayTv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final androidx.recyclerview.widget.RecyclerView myScheduleRv, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.detailsLayout = detailsLayout;
    this.prevMonthTv = prevMonthTv;
    this.monthYearTv = monthYearTv;
    this.nextMonthBtn = nextMonthBtn;
    this.calendarView = calendarView;
    this.selectedDayTv = selectedDayTv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.myScheduleRv = myScheduleRv;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached, so the call returns its own root while taking layout
    // params from parent. addView follows only when attachToParent is true, and it then needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.activity_my_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static MyScheduleBinding bind(@NonNull final View rootView) {
    int id;
    // Breaking out of this block carries the last assigned id to the error path. For example, a
    // layout missing its calendar gets a message naming calendarView after the five earlier views
    // were found.
    missingId: {
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as the toolbar root is found, before any later id is
      // checked, and it receives the toolbar view rather than this root.
      final app.databinding.ToolbarBinding toolbar = app.databinding.ToolbarBinding.bind(toolbarView);
      id = R.id.detailsLayout;
      final android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.prevMonthTv;
      // prevMonthTv is a TextView while nextMonthBtn is an ImageView, so code using the two month
      // controls must treat them as different types. A layout that swaps them fails at these
      // assignments with a ClassCastException.
      final android.widget.TextView prevMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthTv == null) {
        break missingId;
      }
      id = R.id.monthYearTv;
      final android.widget.TextView monthYearTv = ViewBindings.findChildViewById(rootView, id);
      if (monthYearTv == null) {
        break missingId;
      }
      id = R.id.nextMonthBtn;
      final android.widget.ImageView nextMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthBtn == null) {
        break missingId;
      }
      id = R.id.calendarView;
      final com.kizitonwose.calendarview.CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      id = R.id.selectedDayTv;
      final android.widget.TextView selectedDayTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayTv == null) {
        break missingId;
      }
      // This layout uses the camelCase id shimmerViewContainer, unlike the shimmer_view_container
      // resource used by the payment and recipients layouts.
      id = R.id.shimmerViewContainer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.myScheduleRv;
      final androidx.recyclerview.widget.RecyclerView myScheduleRv = ViewBindings.findChildViewById(rootView, id);
      if (myScheduleRv == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The root cast requires a LinearLayout; detailsLayout is a second LinearLayout found below
      // it, not the root.
      return new MyScheduleBinding((android.widget.LinearLayout) rootView, toolbar, detailsLayout, prevMonthTv, monthYearTv, nextMonthBtn, calendarView, selectedDayTv, shimmerViewContainer, myScheduleRv, errorComposeView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
