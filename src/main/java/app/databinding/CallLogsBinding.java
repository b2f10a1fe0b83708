/*
 * Binds the call-logs screen layout: a swipe-to-refresh container, the RecyclerView of log
 * entries, a shimmer placeholder container, and an empty-state image, text and ConstraintLayout
 * Group. inflate turns R.layout.fragment_video_call_logs into a view tree, and bind resolves the
 * six views under the root ConstraintLayout. If an id is absent, bind fails on the first one. The
 * holder only stores references, and showing or hiding them is left to its users.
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
 * Holds the views of layout/fragment_video_call_logs.xml that the code reads.
 */
public final class CallLogsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView callLogsRv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final android.widget.ImageView noVideoLogsImg;

  @NonNull
  public final android.widget.TextView noVideoLogsTv;

  /**
   * A ConstraintLayout Group holds no children of its own. Changing its visibility changes the
   * visibility of every view the layout lists in it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noVideoLogsGroup;

  /**
   * Plain assignment of references. The root stays private and is exposed only through getRoot.
   */
  public CallLogsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull final androidx.recyclerview.widget.RecyclerView callLogsRv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final android.widget.ImageView noVideoLogsImg, @NonNull final android.widget.TextView noVideoLogsTv, @NonNull final androidx.constraintlayout.widget.Group noVideoLogsGroup) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.callLogsRv = callLogsRv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.noVideoLogsImg = noVideoLogsImg;
    this.noVideoLogsTv = noVideoLogsTv;
    this.noVideoLogsGroup = noVideoLogsGroup;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent serves only to build layout params because attach is always false here. The add is
    // done by hand below and needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_video_call_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CallLogsBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in field order, and the block is left at the first null so id names that view.
    // For a layout missing both noVideoLogsImg and noVideoLogsTv, only noVideoLogsImg is reported.
    missingId: {
      id = R.id.swipeRefresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.callLogsRv;
      final androidx.recyclerview.widget.RecyclerView callLogsRv = ViewBindings.findChildViewById(rootView, id);
      if (callLogsRv == null) {
        break missingId;
      }
      id = R.id.shimmerViewContainer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.noVideoLogsImg;
      final android.widget.ImageView noVideoLogsImg = ViewBindings.findChildViewById(rootView, id);
      if (noVideoLogsImg == null) {
        break missingId;
      }
      id = R.id.noVideoLogsTv;
      final android.widget.TextView noVideoLogsTv = ViewBindings.findChildViewById(rootView, id);
      if (noVideoLogsTv == null) {
        break missingId;
      }
      id = R.id.noVideoLogsGroup;
      final androidx.constraintlayout.widget.Group noVideoLogsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noVideoLogsGroup == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException.
      return new CallLogsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, swipeRefresh, callLogsRv, shimmerViewContainer, noVideoLogsImg, noVideoLogsTv, noVideoLogsGroup);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
