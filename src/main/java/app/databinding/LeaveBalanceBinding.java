/*
 * Binds the leave-balance layout to an object that holds its ConstraintLayout root and the views
 * the screen reads: a gauge, the available-days text, a rows container, three row sub-bindings, an
 * apply button, a shimmer container and a constraint Group. bind resolves each view by id in
 * declaration order. Each of the three rows is bound through ItemLeaveBalanceRowBinding as soon as
 * its view is found. Callers inflate the layout or bind an existing tree, and the root is cast
 * only after every lookup succeeds. getProgressBar gives a second name for the gauge field.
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
 * Holds the views of layout/fragment_leave_balance.xml that the code reads.
 */
public final class LeaveBalanceBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A third-party gauge view, held under this name and also returned by getProgressBar.
   */
  @NonNull
  public final com.tenclouds.gaugeseekbar.GaugeSeekBar leaveProgress;

  @NonNull
  public final android.widget.TextView availableText;

  @NonNull
  public final android.widget.LinearLayout rows;

  /**
   * remaining, consumed and accrued are three separate instances of the same row binding, each
   * bound to a different included view.
   */
  @NonNull
  public final app.databinding.ItemLeaveBalanceRowBinding remaining;

  @NonNull
  public final app.databinding.ItemLeaveBalanceRowBinding consumed;

  @NonNull
  public final app.databinding.ItemLeaveBalanceRowBinding accrued;

  @NonNull
  public final android.widget.Button applyTimeOffBtn;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  /**
   * A ConstraintLayout Group is a helper that affects the views it references rather than drawing
   * anything itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group group;

  /**
   * The constructor stores references and does not check them. Only bind guarantees the views
   * exist and match their ids.
   */
  public LeaveBalanceBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final com.tenclouds.gaugeseekbar.GaugeSeekBar leaveProgress, @NonNull final android.widget.TextView availableText, @NonNull final android.widget.LinearLayout rows, @NonNull final app.databinding.ItemLeaveBalanceRowBinding remaining, @NonNull final app.databinding.ItemLeaveBalanceRowBinding consumed, @NonNull final app.databinding.ItemLeaveBalanceRowBinding accrued, @NonNull final android.widget.Button applyTimeOffBtn, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final androidx.constraintlayout.widget.Group group) {
    this.rootView = rootView;
    this.leaveProgress = leaveProgress;
    this.availableText = availableText;
    this.rows = rows;
    this.remaining = remaining;
    this.consumed = consumed;
    this.accrued = accrued;
    this.applyTimeOffBtn = applyTimeOffBtn;
    this.shimmerViewContainer = shimmerViewContainer;
    this.group = group;
  }

  /** The balance ring, under the name the balance binder sets its progress by. */
  @NonNull
  public com.tenclouds.gaugeseekbar.GaugeSeekBar getProgressBar() {
    // Returns the same object as the leaveProgress field, so changes made through either name act
    // on one gauge.
    return leaveProgress;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveBalanceBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveBalanceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false so the inflated root comes back for bind. attachToParent true
    // then needs a non-null parent for the addView call.
    final View root = inflater.inflate(R.layout.fragment_leave_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LeaveBalanceBinding bind(@NonNull final View rootView) {
    // id tracks the most recent lookup, so a break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.leaveProgress;
      final com.tenclouds.gaugeseekbar.GaugeSeekBar leaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (leaveProgress == null) {
        break missingId;
      }
      id = R.id.availableText;
      final android.widget.TextView availableText = ViewBindings.findChildViewById(rootView, id);
      if (availableText == null) {
        break missingId;
      }
      id = R.id.rows;
      final android.widget.LinearLayout rows = ViewBindings.findChildViewById(rootView, id);
      if (rows == null) {
        break missingId;
      }
      id = R.id.remaining;
      // Kept as a plain View because it is passed to the row binding's own bind rather than
      // stored.
      final View remainingView = ViewBindings.findChildViewById(rootView, id);
      if (remainingView == null) {
        break missingId;
      }
      // The row is bound before the next lookup runs. If this nested bind throws, that exception
      // escapes and any later missing id goes unreported.
      final app.databinding.ItemLeaveBalanceRowBinding remaining = app.databinding.ItemLeaveBalanceRowBinding.bind(remainingView);
      id = R.id.consumed;
      final View consumedView = ViewBindings.findChildViewById(rootView, id);
      if (consumedView == null) {
        break missingId;
      }
      final app.databinding.ItemLeaveBalanceRowBinding consumed = app.databinding.ItemLeaveBalanceRowBinding.bind(consumedView);
      id = R.id.accrued;
      final View accruedView = ViewBindings.findChildViewById(rootView, id);
      if (accruedView == null) {
        break missingId;
      }
      final app.databinding.ItemLeaveBalanceRowBinding accrued = app.databinding.ItemLeaveBalanceRowBinding.bind(accruedView);
      id = R.id.applyTimeOffBtn;
      final android.widget.Button applyTimeOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeOffBtn == null) {
        break missingId;
      }
      id = R.id.shimmerViewContainer;
      // The generic lookup casts to ShimmerFrameLayout on assignment, so a view of another type
      // under this id throws ClassCastException.
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.group;
      final androidx.constraintlayout.widget.Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new LeaveBalanceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, leaveProgress, availableText, rows, remaining, consumed, accrued, applyTimeOffBtn, shimmerViewContainer, group);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
