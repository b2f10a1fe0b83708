/*
 * Binds the fragment_dependent_added layout, whose root is a SwipeRefreshLayout, to typed fields.
 * inflate builds the tree and calls bind. bind finds four children by id in order, then passes the
 * root itself in the slot for the refresh layout, so three names end up pointing at one view. A
 * missing child stops bind with an exception naming its id.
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
 * Holds the views of layout/fragment_dependent_added.xml that the code reads.
 */
public final class FragmentDependentAddedBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView dependentsCv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Holds whatever bind passed in this slot, which is the root itself rather than a child found by
   * id.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /** The refresh layout under the other name its listener reads it by. */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The refreshLayout argument is stored only in refreshLayout; swipeRefreshLayout is set from
   * rootView. A caller passing a different refresh layout therefore gets two different objects
   * under the two names.
   */
  public FragmentDependentAddedBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final android.widget.FrameLayout contentContainer, @NonNull final androidx.compose.ui.platform.ComposeView dependentsCv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.swipeRefreshLayout = rootView;
    this.contentContainer = contentContainer;
    this.dependentsCv = dependentsCv;
    this.shimmerLayout = shimmerLayout;
    this.errorComposeView = errorComposeView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDependentAddedBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDependentAddedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached and attaches below, so parent must be non-null when attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.fragment_dependent_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentDependentAddedBinding bind(@NonNull final View rootView) {
    // Keeps the last id tried, so the throw after the block can name the view that was not found.
    int id;
    missingId: {
      id = R.id.contentContainer;
      final android.widget.FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.dependentsCv;
      final androidx.compose.ui.platform.ComposeView dependentsCv = ViewBindings.findChildViewById(rootView, id);
      if (dependentsCv == null) {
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
      // Only four ids are looked up. The root is cast to SwipeRefreshLayout and passed twice, so
      // getRoot(), refreshLayout and swipeRefreshLayout all return the same object. A root of
      // another type throws ClassCastException.
      return new FragmentDependentAddedBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, contentContainer, dependentsCv, shimmerLayout, errorComposeView, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView);
    }
    // Reached only through a break, with id naming the first of the four children that was absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
