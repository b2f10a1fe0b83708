/*
 * Bundles the views of the reimbursement list screen: the RecyclerView, its pull-to-refresh and
 * shimmer loading views, the empty-state Group, the error ComposeView, the new-claim button and
 * the nested toolbar binding. There is no inflate or bind, so a caller must find the views itself
 * and pass them in the constructor's order. The two getters return the refresh and
 * shimmerViewContainer fields unchanged, so either name reaches the same view. All fields are
 * final and set once.
 */
package app.databinding;

import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of layout/fragment_reimbursement_list.xml, which ReimbursementListFragment looks up
 * itself and hands over. The root is the constraint layout the new-claim button is placed in.
 */
public final class ReimbursementListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ConstraintLayout constraintLayout;
  @NonNull public final ComposeView errorComposeView;
  @NonNull public final Button newReimbursementBtn;
  @NonNull public final Group noReimbursementGrp;
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final RecyclerView reimbursementRv;
  @NonNull public final ShimmerFrameLayout shimmerViewContainer;
  /**
   * A nested binding rather than a view; its views are reached through its own fields.
   */
  @NonNull public final LayoutToolbarCommonBinding toolbar;

  /**
   * Stores every argument as given, with no lookups or checks. rootView and constraintLayout are
   * separate parameters and are kept in separate fields, even when a caller passes the same object
   * for both.
   */
  public ReimbursementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ComposeView errorComposeView,
      @NonNull Button newReimbursementBtn, @NonNull Group noReimbursementGrp,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView reimbursementRv,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LayoutToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.errorComposeView = errorComposeView;
    this.newReimbursementBtn = newReimbursementBtn;
    this.noReimbursementGrp = noReimbursementGrp;
    this.refresh = refresh;
    this.reimbursementRv = reimbursementRv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  /** The pull-to-refresh layout and the shimmer under the names the list's handlers use. */
  @NonNull public SwipeRefreshLayout getSwipeRefresh() { return refresh; }
  @NonNull public ShimmerFrameLayout getShimmerLayout() { return shimmerViewContainer; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
