/*
 * Binds the job-request list screen: a toolbar as a nested binding, a details frame, a shimmer
 * placeholder, a swipe-to-refresh container around the RecyclerView, an empty-state text and a
 * Compose error view. Both inflate overloads build the tree and pass it to bind, which resolves
 * each view once, in declaration order, and stores it in a final field. The binding stores views
 * only; which of the list, the shimmer, the empty text or the error view is visible is left to the
 * code that uses it.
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
 * Holds the views of layout/activity_job_request.xml that the code reads.
 */
public final class ActivityJobRequestBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Nested binding for the included toolbar, made in bind from the view with id include.
   */
  @NonNull
  public final app.databinding.ToolbarBinding include;

  @NonNull
  public final android.widget.FrameLayout detailsLayout;

  /**
   * Shimmer placeholder, held apart from the list so the two can be shown or hidden independently.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView jobRequestRv;

  /**
   * A single TextView, despite the Grp suffix, so it is the whole empty-state view rather than a
   * group of views.
   */
  @NonNull
  public final android.widget.TextView noNotificationsFoundGrp;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  public ActivityJobRequestBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarBinding include, @NonNull final android.widget.FrameLayout detailsLayout, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull final androidx.recyclerview.widget.RecyclerView jobRequestRv, @NonNull final android.widget.TextView noNotificationsFoundGrp, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.include = include;
    this.detailsLayout = detailsLayout;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.jobRequestRv = jobRequestRv;
    this.noNotificationsFoundGrp = noNotificationsFoundGrp;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobRequestBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobRequestBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies only layout params; attaching follows the flag below, which needs a
    // non-null parent when true.
    final View root = inflater.inflate(R.layout.activity_job_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityJobRequestBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so a break leaves the id of the view that could not be found.
    int id;
    missingId: {
      id = R.id.include;
      final View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups; if one of them fails, it is
      // discarded and the exception below is thrown.
      final app.databinding.ToolbarBinding include = app.databinding.ToolbarBinding.bind(includeView);
      id = R.id.detailsLayout;
      final android.widget.FrameLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.shimmerLayout;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      // swipeRefresh is checked before jobRequestRv, so if both are missing, the message names
      // swipeRefresh only.
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.jobRequestRv;
      final androidx.recyclerview.widget.RecyclerView jobRequestRv = ViewBindings.findChildViewById(rootView, id);
      if (jobRequestRv == null) {
        break missingId;
      }
      id = R.id.noNotificationsFoundGrp;
      final android.widget.TextView noNotificationsFoundGrp = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsFoundGrp == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityJobRequestBinding((android.widget.LinearLayout) rootView, include, detailsLayout, shimmerLayout, swipeRefresh, jobRequestRv, noNotificationsFoundGrp, errorComposeView);
    }
    // getResourceName gives a "package:id/entry" name; a layout without the error view yields a
    // message ending in id/errorComposeView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
