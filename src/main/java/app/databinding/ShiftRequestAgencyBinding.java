/*
 * Binds the views of a shift-request screen: a toolbar include, a pull-to-refresh layout, a
 * request list, a shimmer placeholder, a refresh prompt and a Compose error view. inflate builds
 * the layout detached, attaches it to the parent if asked, and defers to bind. bind resolves seven
 * children by id in a fixed order and throws naming the first one not found. The toolbar is
 * wrapped in its own ToolbarNotificationsBinding. getRecyclerView is a second way to reach
 * shiftRequestRv.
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
 * Holds the views of layout/fragment_shift_request_agency.xml that the code reads.
 */
public final class ShiftRequestAgencyBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final app.databinding.ToolbarNotificationsBinding toolbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout refreshLv;

  @NonNull
  public final android.widget.TextView refreshTv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shiftRequestRv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Only stores references. Nothing here checks for null; instances made through bind have had
   * every view found first.
   */
  public ShiftRequestAgencyBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final app.databinding.ToolbarNotificationsBinding toolbar, @NonNull final androidx.constraintlayout.widget.ConstraintLayout refreshLv, @NonNull final android.widget.TextView refreshTv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull final androidx.recyclerview.widget.RecyclerView shiftRequestRv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refreshLv = refreshLv;
    this.refreshTv = refreshTv;
    this.swipeRefresh = swipeRefresh;
    this.shiftRequestRv = shiftRequestRv;
    this.shimmerLayout = shimmerLayout;
    this.errorComposeView = errorComposeView;
  }

  /** The request list, as the scroll listener reads it. */
  @NonNull
  public androidx.recyclerview.widget.RecyclerView getRecyclerView() {
    // Returns the same object as the public shiftRequestRv field, so callers may use either one
    // interchangeably.
    return shiftRequestRv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftRequestAgencyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftRequestAgencyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given so the inflater can derive layout params, but attachment is deferred to
    // addView below. The returned root is therefore always the inflated layout.
    final View root = inflater.inflate(R.layout.fragment_shift_request_agency, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ShiftRequestAgencyBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // toolbar is looked up first, so it is the id reported when several views are missing. The
      // found view is the include's root and is wrapped by ToolbarNotificationsBinding.bind before
      // the next lookup runs.
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      final app.databinding.ToolbarNotificationsBinding toolbar = app.databinding.ToolbarNotificationsBinding.bind(toolbarView);
      id = R.id.refreshLv;
      final androidx.constraintlayout.widget.ConstraintLayout refreshLv = ViewBindings.findChildViewById(rootView, id);
      if (refreshLv == null) {
        break missingId;
      }
      id = R.id.refreshTv;
      final android.widget.TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }
      // swipeRefresh and shiftRequestRv are each found as descendants of rootView. bind does not
      // check how they are nested relative to each other.
      id = R.id.swipeRefresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.shiftRequestRv;
      final androidx.recyclerview.widget.RecyclerView shiftRequestRv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRequestRv == null) {
        break missingId;
      }
      id = R.id.shimmerLayout;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root, or it throws ClassCastException after all seven
      // lookups have succeeded.
      return new ShiftRequestAgencyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, refreshLv, refreshTv, swipeRefresh, shiftRequestRv, shimmerLayout, errorComposeView);
    }
    // Reached only through a break, with id holding the last id tried. A missing errorComposeView,
    // for example, gives a message ending in id/errorComposeView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
