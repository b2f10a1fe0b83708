/*
 * Gives typed, named access to the income screen's views, so callers need no findViewById calls of
 * their own. Callers get an instance from inflate, which builds the view tree from fragment_income
 * and hands its root to bind, or from bind directly on a tree inflated elsewhere. bind looks up
 * each required view in a fixed order and stops at the first one that is missing, throwing with
 * that view's resource name. It delegates the two stat cards to IncomeStatBinding.bind. Every
 * field is final and set once in the constructor, so an instance keeps pointing at the tree it was
 * bound from.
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
 * Holds the views of layout/fragment_income.xml that the code reads.
 */
public final class IncomeBinding implements ViewBinding {
  /**
   * The refresh layout at the top of the tree. bind casts the view it is given to this type, so a
   * tree with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final androidx.constraintlayout.widget.Group group3;

  /**
   * A nested binding over the included stat card rather than a plain view, so its icon, label and
   * value are reached through it. incomeReceivedLayout below is built the same way.
   */
  @NonNull
  public final app.databinding.IncomeStatBinding incomeDuesLayout;

  @NonNull
  public final app.databinding.IncomeStatBinding incomeReceivedLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView incomeScrollView;

  @NonNull
  public final android.widget.TextView lastUpdatedTv;

  @NonNull
  public final android.widget.LinearLayout noTransactionsGrp;

  /**
   * Same object as rootView: bind passes the root for both, because the root itself is the refresh
   * layout rather than a child found by id.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerBoxViewContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer;

  @NonNull
  public final android.widget.TextView totalEarningsLabelTv;

  @NonNull
  public final android.widget.TextView totalEarningsTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView transactionsRv;

  /**
   * Only stores the references it is given and checks nothing. bind is the route that ensures
   * every field came from the same inflated tree.
   */
  public IncomeBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.constraintlayout.widget.Group group3, @NonNull final app.databinding.IncomeStatBinding incomeDuesLayout, @NonNull final app.databinding.IncomeStatBinding incomeReceivedLayout, @NonNull final androidx.core.widget.NestedScrollView incomeScrollView, @NonNull final android.widget.TextView lastUpdatedTv, @NonNull final android.widget.LinearLayout noTransactionsGrp, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerBoxViewContainer, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer, @NonNull final android.widget.TextView totalEarningsLabelTv, @NonNull final android.widget.TextView totalEarningsTv, @NonNull final androidx.recyclerview.widget.RecyclerView transactionsRv) {
    this.rootView = rootView;
    this.errorComposeView = errorComposeView;
    this.group3 = group3;
    this.incomeDuesLayout = incomeDuesLayout;
    this.incomeReceivedLayout = incomeReceivedLayout;
    this.incomeScrollView = incomeScrollView;
    this.lastUpdatedTv = lastUpdatedTv;
    this.noTransactionsGrp = noTransactionsGrp;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.shimmerBoxViewContainer = shimmerBoxViewContainer;
    this.shimmerListViewContainer = shimmerListViewContainer;
    this.totalEarningsLabelTv = totalEarningsLabelTv;
    this.totalEarningsTv = totalEarningsTv;
    this.transactionsRv = transactionsRv;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /** Same view as shimmerBoxViewContainer, under the name the helpers use. */
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getStatsShimmer() {
    return shimmerBoxViewContainer;
  }

  /** Same view as shimmerListViewContainer, under the name the helpers use. */
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getTransactionsShimmer() {
    return shimmerListViewContainer;
  }

  /** Same view as incomeReceivedLayout, under the name the helpers use. */
  @NonNull
  public app.databinding.IncomeStatBinding getPaymentReceivedCard() {
    return incomeReceivedLayout;
  }

  /** Same view as incomeDuesLayout, under the name the helpers use. */
  @NonNull
  public app.databinding.IncomeStatBinding getDuesCard() {
    return incomeDuesLayout;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static IncomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // the parent, while the attaching itself is left to the step below.
    final View root = inflater.inflate(R.layout.fragment_income, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static IncomeBinding bind(@NonNull final View rootView) {
    // Holds the id of the view being looked up. When a lookup fails, the break leaves id at that
    // value, so the message after the block names exactly that view. For example, if lastUpdatedTv
    // is absent, the five lookups before it succeed and id still equals R.id.lastUpdatedTv when
    // control reaches the throw.
    int id;
    missingId: {
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.group3;
      final androidx.constraintlayout.widget.Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }
      id = R.id.incomeDuesLayout;
      final View incomeDuesLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (incomeDuesLayoutView == null) {
        break missingId;
      }
      // The card is bound right after it is found. If the card lacks its own icon, label or value,
      // the exception comes from IncomeStatBinding.bind and names that inner id, not
      // incomeDuesLayout.
      final app.databinding.IncomeStatBinding incomeDuesLayout = app.databinding.IncomeStatBinding.bind(incomeDuesLayoutView);
      id = R.id.incomeReceivedLayout;
      final View incomeReceivedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (incomeReceivedLayoutView == null) {
        break missingId;
      }
      final app.databinding.IncomeStatBinding incomeReceivedLayout = app.databinding.IncomeStatBinding.bind(incomeReceivedLayoutView);
      id = R.id.incomeScrollView;
      final androidx.core.widget.NestedScrollView incomeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (incomeScrollView == null) {
        break missingId;
      }
      id = R.id.lastUpdatedTv;
      final android.widget.TextView lastUpdatedTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTv == null) {
        break missingId;
      }
      id = R.id.noTransactionsGrp;
      final android.widget.LinearLayout noTransactionsGrp = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsGrp == null) {
        break missingId;
      }
      id = R.id.shimmer_box_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerBoxViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBoxViewContainer == null) {
        break missingId;
      }
      id = R.id.shimmer_list_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListViewContainer == null) {
        break missingId;
      }
      id = R.id.totalEarningsLabelTv;
      final android.widget.TextView totalEarningsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsLabelTv == null) {
        break missingId;
      }
      id = R.id.totalEarningsTv;
      final android.widget.TextView totalEarningsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsTv == null) {
        break missingId;
      }
      id = R.id.transactionsRv;
      final androidx.recyclerview.widget.RecyclerView transactionsRv = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRv == null) {
        break missingId;
      }
      // Reached only when every lookup above found its view. The root is cast twice because it
      // fills both rootView and swipeRefreshLayout.
      return new IncomeBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, errorComposeView, group3, incomeDuesLayout, incomeReceivedLayout, incomeScrollView, lastUpdatedTv, noTransactionsGrp, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, shimmerBoxViewContainer, shimmerListViewContainer, totalEarningsLabelTv, totalEarningsTv, transactionsRv);
    }
    // Reached only through a break, so id names a view that was not found under rootView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
