/*
 * Wraps one inflated fragment_shift_stats view tree and exposes its views as final fields. Either
 * inflate overload builds the tree and hands the root to bind, which looks up every view by id in
 * a fixed order and passes them all to the constructor. If any lookup fails, bind throws, naming
 * the first missing id, so a returned binding always holds every view. Apart from getRoot there
 * are no getters; callers read the public fields directly.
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
 * Holds the views of layout/fragment_shift_stats.xml that the code reads.
 */
public final class FragmentShiftStatsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the root view to ConstraintLayout, so a
   * layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The swipe-refresh container. bind looks it up first, so if it and other views are missing, the
   * error names this one.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * A CardView bound under its own id, separately from the TextViews, so the whole card can be
   * changed without touching each text.
   */
  @NonNull
  public final androidx.cardview.widget.CardView payCard;

  /**
   * Both this view and shiftEarningValueTv are plain TextViews under separate ids; the class
   * treats them alike, and only the names differ.
   */
  @NonNull
  public final android.widget.TextView shiftRateTv;

  @NonNull
  public final android.widget.TextView shiftEarningValueTv;

  /**
   * totalPayTv and totalPayValueTv are likewise two separate TextViews, so each text can be set on
   * its own.
   */
  @NonNull
  public final android.widget.TextView totalPayTv;

  @NonNull
  public final android.widget.TextView totalPayValueTv;

  /**
   * The second CardView, bound separately from payCard and from the TextViews.
   */
  @NonNull
  public final androidx.cardview.widget.CardView statsCard;

  /**
   * nightShiftTv and nightShiftValueTv are another pair of separate TextViews.
   */
  @NonNull
  public final android.widget.TextView nightShiftTv;

  @NonNull
  public final android.widget.TextView nightShiftValueTv;

  /**
   * The value TextViews from here through totalHoursValueTv are each bound under their own id and
   * hold whatever text a caller sets.
   */
  @NonNull
  public final android.widget.TextView facilityValueTv;

  @NonNull
  public final android.widget.TextView shiftTimeValueTv;

  @NonNull
  public final android.widget.TextView shiftDateValueTv;

  @NonNull
  public final android.widget.TextView clockedInValueTv;

  @NonNull
  public final android.widget.TextView clockedOutValueTv;

  @NonNull
  public final android.widget.TextView mealTimeValueTv;

  @NonNull
  public final android.widget.TextView totalHoursValueTv;

  /**
   * A TextView bound apart from differentialGrp below.
   */
  @NonNull
  public final android.widget.TextView shiftDifferentialValueTv;

  /**
   * A ConstraintLayout Group draws nothing; it applies its visibility to every view it references,
   * so one call shows or hides them together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group differentialGrp;

  /**
   * Bound as a LinearLayout separately from overtimeHoursValueTv, so the container and its text
   * can be handled independently.
   */
  @NonNull
  public final android.widget.LinearLayout overtimeHoursLayout;

  @NonNull
  public final android.widget.TextView overtimeHoursValueTv;

  /**
   * The same layout-plus-text pairing as the overtime hours pair above, for overtimeStatusValueTv.
   */
  @NonNull
  public final android.widget.LinearLayout overtimeStatusLayout;

  @NonNull
  public final android.widget.TextView overtimeStatusValueTv;

  /**
   * A shimmer placeholder container, looked up by id like the other views.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer;

  /**
   * A ComposeView inside the classic view layout; nothing in this class sets its Compose content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Only stores references and checks nothing. bind is the path that makes sure no argument is
   * null.
   */
  public FragmentShiftStatsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull final androidx.cardview.widget.CardView payCard, @NonNull final android.widget.TextView shiftRateTv, @NonNull final android.widget.TextView shiftEarningValueTv, @NonNull final android.widget.TextView totalPayTv, @NonNull final android.widget.TextView totalPayValueTv, @NonNull final androidx.cardview.widget.CardView statsCard, @NonNull final android.widget.TextView nightShiftTv, @NonNull final android.widget.TextView nightShiftValueTv, @NonNull final android.widget.TextView facilityValueTv, @NonNull final android.widget.TextView shiftTimeValueTv, @NonNull final android.widget.TextView shiftDateValueTv, @NonNull final android.widget.TextView clockedInValueTv, @NonNull final android.widget.TextView clockedOutValueTv, @NonNull final android.widget.TextView mealTimeValueTv, @NonNull final android.widget.TextView totalHoursValueTv, @NonNull final android.widget.TextView shiftDifferentialValueTv, @NonNull final androidx.constraintlayout.widget.Group differentialGrp, @NonNull final android.widget.LinearLayout overtimeHoursLayout, @NonNull final android.widget.TextView overtimeHoursValueTv, @NonNull final android.widget.LinearLayout overtimeStatusLayout, @NonNull final android.widget.TextView overtimeStatusValueTv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.payCard = payCard;
    this.shiftRateTv = shiftRateTv;
    this.shiftEarningValueTv = shiftEarningValueTv;
    this.totalPayTv = totalPayTv;
    this.totalPayValueTv = totalPayValueTv;
    this.statsCard = statsCard;
    this.nightShiftTv = nightShiftTv;
    this.nightShiftValueTv = nightShiftValueTv;
    this.facilityValueTv = facilityValueTv;
    this.shiftTimeValueTv = shiftTimeValueTv;
    this.shiftDateValueTv = shiftDateValueTv;
    this.clockedInValueTv = clockedInValueTv;
    this.clockedOutValueTv = clockedOutValueTv;
    this.mealTimeValueTv = mealTimeValueTv;
    this.totalHoursValueTv = totalHoursValueTv;
    this.shiftDifferentialValueTv = shiftDifferentialValueTv;
    this.differentialGrp = differentialGrp;
    this.overtimeHoursLayout = overtimeHoursLayout;
    this.overtimeHoursValueTv = overtimeHoursValueTv;
    this.overtimeStatusLayout = overtimeStatusLayout;
    this.overtimeStatusValueTv = overtimeStatusValueTv;
    this.shimmerListViewContainer = shimmerListViewContainer;
    this.errorComposeView = errorComposeView;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftStatsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftStatsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build layout params for root, while attachToRoot false
    // leaves adding it to the check below.
    final View root = inflater.inflate(R.layout.fragment_shift_stats, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add, so a missing id throws even though root may already sit in
    // parent.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentShiftStatsBinding bind(@NonNull final View rootView) {
    // Keeps the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    // The labelled block is left by the return at its end when all views exist, or by a break on
    // the first null lookup.
    missingId: {
      id = R.id.refreshLayout;
      // findChildViewById searches the views below rootView, not rootView itself.
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.payCard;
      final androidx.cardview.widget.CardView payCard = ViewBindings.findChildViewById(rootView, id);
      if (payCard == null) {
        break missingId;
      }
      id = R.id.shiftRateTv;
      final android.widget.TextView shiftRateTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRateTv == null) {
        break missingId;
      }
      id = R.id.shiftEarningValueTv;
      final android.widget.TextView shiftEarningValueTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftEarningValueTv == null) {
        break missingId;
      }
      id = R.id.totalPayTv;
      final android.widget.TextView totalPayTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayTv == null) {
        break missingId;
      }
      id = R.id.totalPayValueTv;
      final android.widget.TextView totalPayValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayValueTv == null) {
        break missingId;
      }
      id = R.id.statsCard;
      final androidx.cardview.widget.CardView statsCard = ViewBindings.findChildViewById(rootView, id);
      if (statsCard == null) {
        break missingId;
      }
      // Order matters only for the error. For example, with nightShiftTv and errorComposeView both
      // absent, the message names nightShiftTv.
      id = R.id.nightShiftTv;
      final android.widget.TextView nightShiftTv = ViewBindings.findChildViewById(rootView, id);
      if (nightShiftTv == null) {
        break missingId;
      }
      id = R.id.nightShiftValueTv;
      final android.widget.TextView nightShiftValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nightShiftValueTv == null) {
        break missingId;
      }
      id = R.id.facilityValueTv;
      final android.widget.TextView facilityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (facilityValueTv == null) {
        break missingId;
      }
      id = R.id.shiftTimeValueTv;
      final android.widget.TextView shiftTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeValueTv == null) {
        break missingId;
      }
      id = R.id.shiftDateValueTv;
      final android.widget.TextView shiftDateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateValueTv == null) {
        break missingId;
      }
      id = R.id.clockedInValueTv;
      final android.widget.TextView clockedInValueTv = ViewBindings.findChildViewById(rootView, id);
      if (clockedInValueTv == null) {
        break missingId;
      }
      id = R.id.clockedOutValueTv;
      final android.widget.TextView clockedOutValueTv = ViewBindings.findChildViewById(rootView, id);
      if (clockedOutValueTv == null) {
        break missingId;
      }
      id = R.id.mealTimeValueTv;
      final android.widget.TextView mealTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mealTimeValueTv == null) {
        break missingId;
      }
      id = R.id.totalHoursValueTv;
      final android.widget.TextView totalHoursValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursValueTv == null) {
        break missingId;
      }
      id = R.id.shiftDifferentialValueTv;
      final android.widget.TextView shiftDifferentialValueTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftDifferentialValueTv == null) {
        break missingId;
      }
      id = R.id.differentialGrp;
      final androidx.constraintlayout.widget.Group differentialGrp = ViewBindings.findChildViewById(rootView, id);
      if (differentialGrp == null) {
        break missingId;
      }
      id = R.id.overtimeHoursLayout;
      final android.widget.LinearLayout overtimeHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (overtimeHoursLayout == null) {
        break missingId;
      }
      id = R.id.overtimeHoursValueTv;
      final android.widget.TextView overtimeHoursValueTv = ViewBindings.findChildViewById(rootView, id);
      if (overtimeHoursValueTv == null) {
        break missingId;
      }
      id = R.id.overtimeStatusLayout;
      final android.widget.LinearLayout overtimeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (overtimeStatusLayout == null) {
        break missingId;
      }
      id = R.id.overtimeStatusValueTv;
      final android.widget.TextView overtimeStatusValueTv = ViewBindings.findChildViewById(rootView, id);
      if (overtimeStatusValueTv == null) {
        break missingId;
      }
      id = R.id.shimmerListViewContainer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListViewContainer == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Every argument is non-null here because each was checked above. The cast assumes the
      // layout's root is a ConstraintLayout.
      return new FragmentShiftStatsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, refreshLayout, payCard, shiftRateTv, shiftEarningValueTv, totalPayTv, totalPayValueTv, statsCard, nightShiftTv, nightShiftValueTv, facilityValueTv, shiftTimeValueTv, shiftDateValueTv, clockedInValueTv, clockedOutValueTv, mealTimeValueTv, totalHoursValueTv, shiftDifferentialValueTv, differentialGrp, overtimeHoursLayout, overtimeHoursValueTv, overtimeStatusLayout, overtimeStatusValueTv, shimmerListViewContainer, errorComposeView);
    }
    // Reached only after a break. getResourceName turns the stored int into the view's resource
    // name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
