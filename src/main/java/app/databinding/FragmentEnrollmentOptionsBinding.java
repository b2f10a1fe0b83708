/*
 * Binds the fragment_enrollment_options layout, rooted at a SwipeRefreshLayout, to typed fields.
 * bind looks up eight children by id in order, then passes the root itself as swipeRefresh, so no
 * child with a refresh-layout id is needed. The constructor also stores confirmBtn a second time
 * as continueButton. Each alias is the same object as its source, so a listener or text set
 * through one name is seen through the other.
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
 * Holds the views of layout/fragment_enrollment_options.xml that the code reads.
 */
public final class FragmentEnrollmentOptionsBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView enrolmentOptionsRv;

  @NonNull
  public final android.widget.LinearLayout optionActionBtnLv;

  @NonNull
  public final android.widget.Button cancelBtn;

  /**
   * A ViewAnimator, which displays one of its children at a time.
   */
  @NonNull
  public final android.widget.ViewAnimator viewAnimator;

  @NonNull
  public final android.widget.Button confirmBtn;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Set from the root by bind, not from a child lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /** The confirm button under the other name the option listener reads it by. */
  @NonNull
  public final android.widget.Button continueButton;

  /**
   * Stores what it receives with no checks; unlike bind, a direct caller can pass a swipeRefresh
   * that differs from rootView.
   */
  public FragmentEnrollmentOptionsBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final android.widget.TextView titleTv, @NonNull final androidx.recyclerview.widget.RecyclerView enrolmentOptionsRv, @NonNull final android.widget.LinearLayout optionActionBtnLv, @NonNull final android.widget.Button cancelBtn, @NonNull final android.widget.ViewAnimator viewAnimator, @NonNull final android.widget.Button confirmBtn, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmer, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    // Assigned from confirmBtn, the same argument that fills confirmBtn below, so the two final
    // fields never differ.
    this.continueButton = confirmBtn;
    this.titleTv = titleTv;
    this.enrolmentOptionsRv = enrolmentOptionsRv;
    this.optionActionBtnLv = optionActionBtnLv;
    this.cancelBtn = cancelBtn;
    this.viewAnimator = viewAnimator;
    this.confirmBtn = confirmBtn;
    this.shimmer = shimmer;
    this.errorComposeView = errorComposeView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentOptionsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentOptionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only informs the layout params here; if attachToParent is true it must be non-null,
    // because the root is added to it by hand.
    final View root = inflater.inflate(R.layout.fragment_enrollment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentEnrollmentOptionsBinding bind(@NonNull final View rootView) {
    // Left at the id of the failed lookup when a break exits the block, for the message after it.
    int id;
    missingId: {
      // titleTv is checked first, so with several children absent the message names titleTv.
      id = R.id.titleTv;
      final android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.enrolmentOptionsRv;
      final androidx.recyclerview.widget.RecyclerView enrolmentOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (enrolmentOptionsRv == null) {
        break missingId;
      }
      id = R.id.optionActionBtnLv;
      final android.widget.LinearLayout optionActionBtnLv = ViewBindings.findChildViewById(rootView, id);
      if (optionActionBtnLv == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      final android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.viewAnimator;
      final android.widget.ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }
      // confirmBtn is found by its own id; continueButton gets no lookup of its own and is filled
      // from this result.
      id = R.id.confirmBtn;
      final android.widget.Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      id = R.id.shimmer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The root is cast to SwipeRefreshLayout twice, once for rootView and once for swipeRefresh;
      // a root of another type throws ClassCastException.
      return new FragmentEnrollmentOptionsBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, titleTv, enrolmentOptionsRv, optionActionBtnLv, cancelBtn, viewAnimator, confirmBtn, shimmer, errorComposeView, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView);
    }
    // The name comes from the layout's resources; for example, it ends in id/shimmer when that
    // view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
