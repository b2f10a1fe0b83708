/*
 * Keeps references to the transactions screen's views in final fields, so a caller reaches each
 * one directly after a single lookup. It has no inflate or bind method. The constructor only
 * stores the nine references it is handed, and getRoot returns the ConstraintLayout passed first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of layout/fragment_transactions.xml that the code reads. TransactionsFragment
 * looks the views up itself and passes them in.
 */
public final class TransactionsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView errorComposeView;

  @NonNull
  public final Group noHistoryGrp;

  @NonNull
  public final ShimmerFrameLayout pagingShimmerViewContainer;

  @NonNull
  public final TextView recentTransactionsTv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Held as the included toolbar's own binding rather than as a raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final RecyclerView transactionRv;

  public TransactionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView errorComposeView, @NonNull Group noHistoryGrp,
      @NonNull ShimmerFrameLayout pagingShimmerViewContainer,
      @NonNull TextView recentTransactionsTv, @NonNull SwipeRefreshLayout refresh,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LayoutToolbarCommonBinding toolbar,
      @NonNull RecyclerView transactionRv) {
    this.rootView = rootView;
    this.errorComposeView = errorComposeView;
    this.noHistoryGrp = noHistoryGrp;
    this.pagingShimmerViewContainer = pagingShimmerViewContainer;
    this.recentTransactionsTv = recentTransactionsTv;
    this.refresh = refresh;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.transactionRv = transactionRv;
  }

  /**
   * Meets the ViewBinding contract by returning the root that the constructor stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
