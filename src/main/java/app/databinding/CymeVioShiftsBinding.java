/*
 * Binds the punch list screen. bind walks ten view ids in a fixed order and builds an instance
 * only once all of them are found, so every public field is non-null after construction. Both
 * inflate overloads load the same layout and end in bind. Three getters return the shimmer and
 * refresh views under other names without copying them, so a change made through a getter and one
 * made through the field reach the same view.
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
 * Holds the views of layout/fragment_cyme_vio_shifts.xml that the code reads.
 */
public final class CymeVioShiftsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView punchTypeTv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshSecond;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView punchRv;

  @NonNull
  public final android.widget.TextView noPunchTv;

  /**
   * noPunchGroup and shiftGrp are ConstraintLayout Group helpers. Visibility set on a Group is
   * applied to every view it references in the layout, so one call can hide or show a whole block.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noPunchGroup;

  @NonNull
  public final androidx.constraintlayout.widget.Group shiftGrp;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer;

  /**
   * A ComposeView shows nothing until setContent is called on it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddPunch;

  public CymeVioShiftsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView punchTypeTv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshSecond, @NonNull final androidx.recyclerview.widget.RecyclerView punchRv, @NonNull final android.widget.TextView noPunchTv, @NonNull final androidx.constraintlayout.widget.Group noPunchGroup, @NonNull final androidx.constraintlayout.widget.Group shiftGrp, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddPunch) {
    this.rootView = rootView;
    this.punchTypeTv = punchTypeTv;
    this.swipeRefreshSecond = swipeRefreshSecond;
    this.punchRv = punchRv;
    this.noPunchTv = noPunchTv;
    this.noPunchGroup = noPunchGroup;
    this.shiftGrp = shiftGrp;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleViewShimmer = singleViewShimmer;
    this.errorComposeView = errorComposeView;
    this.fabAddPunch = fabAddPunch;
  }

  /** The list's placeholder shimmer, under the name the load-state handler uses. */
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getShimmer() {
    return shimmerViewContainer;
  }

  /** The shimmer shown below the list while the next page loads. */
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getFooterShimmer() {
    return singleViewShimmer;
  }

  /** The pull-to-refresh layout, under the name the refresh listener uses. */
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefresh() {
    return swipeRefreshSecond;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CymeVioShiftsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CymeVioShiftsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for root while
    // keeping root as the return value. Attaching is then done by hand just below.
    final View root = inflater.inflate(R.layout.fragment_cyme_vio_shifts, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CymeVioShiftsBinding bind(@NonNull final View rootView) {
    // id is reassigned before every lookup, so when a lookup fails and the break leaves the
    // labelled block, the code after it reports exactly that id.
    int id;
    // Example: if punchTypeTv and swipeRefreshSecond are found but punchRv is not, the break at
    // that check skips the seven later lookups. The message then reads "Missing required view with
    // ID: " followed by the full name of punchRv, in the form package:id/punchRv.
    missingId: {
      id = R.id.punchTypeTv;
      final android.widget.TextView punchTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (punchTypeTv == null) {
        break missingId;
      }
      id = R.id.swipeRefreshSecond;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshSecond = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSecond == null) {
        break missingId;
      }
      id = R.id.punchRv;
      final androidx.recyclerview.widget.RecyclerView punchRv = ViewBindings.findChildViewById(rootView, id);
      if (punchRv == null) {
        break missingId;
      }
      id = R.id.noPunchTv;
      final android.widget.TextView noPunchTv = ViewBindings.findChildViewById(rootView, id);
      if (noPunchTv == null) {
        break missingId;
      }
      id = R.id.noPunchGroup;
      final androidx.constraintlayout.widget.Group noPunchGroup = ViewBindings.findChildViewById(rootView, id);
      if (noPunchGroup == null) {
        break missingId;
      }
      id = R.id.shiftGrp;
      final androidx.constraintlayout.widget.Group shiftGrp = ViewBindings.findChildViewById(rootView, id);
      if (shiftGrp == null) {
        break missingId;
      }
      id = R.id.shimmerViewContainer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.singleViewShimmer;
      final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (singleViewShimmer == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.fabAddPunch;
      final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddPunch = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPunch == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two arguments of the same type, such as the two shimmer layouts or the two
      // groups, would still compile but bind the wrong views. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new CymeVioShiftsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, punchTypeTv, swipeRefreshSecond, punchRv, noPunchTv, noPunchGroup, shiftGrp, shimmerViewContainer, singleViewShimmer, errorComposeView, fabAddPunch);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The method throws here instead of returning null, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
