/*
 * Binds the transaction-history screen. inflate creates the layout, and bind looks up ten views by
 * id in a fixed order. It builds the nested toolbar binding from the view it finds, then stores
 * everything with the LinearLayout root in final fields. The first missing id stops the lookups
 * and raises an exception naming it, so removing or renaming any of these ids in the layout fails
 * at bind time rather than at first use. getSwipeRefresh is a second accessor for the same refresh
 * view.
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
 * Holds the views of layout/fragment_transactions_history.xml that the code reads.
 */
public final class FragmentTransactionsHistoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Binding of the included toolbar layout, built inside bind from the view found under
   * R.id.toolbar; the toolbar's own views are reached through it rather than through this class.
   */
  @NonNull
  public final app.databinding.ToolbarFilterBinding toolbar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  @NonNull
  public final android.widget.Button makePaymentsBtn;

  @NonNull
  public final android.widget.TextView manageRecipients;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the views it references in
   * the layout, not just the Group itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group recipientsGrp;

  /**
   * Bound from the snake_case id R.id.shimmer_view_container; the field name is its camelCase
   * form.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView transactionRv;

  /**
   * Also a Group, so setting its visibility shows or hides every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noHistoryGrp;

  /**
   * Bound from R.id.paging_shimmer_view_container, a separate view from shimmerViewContainer.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout pagingShimmerViewContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Parameters follow the order in which bind looks the views up; toolbar is the nested binding,
   * not a raw View.
   */
  public FragmentTransactionsHistoryBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarFilterBinding toolbar, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final android.widget.Button makePaymentsBtn, @NonNull final android.widget.TextView manageRecipients, @NonNull final androidx.constraintlayout.widget.Group recipientsGrp, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final androidx.recyclerview.widget.RecyclerView transactionRv, @NonNull final androidx.constraintlayout.widget.Group noHistoryGrp, @NonNull final com.facebook.shimmer.ShimmerFrameLayout pagingShimmerViewContainer, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refresh = refresh;
    this.makePaymentsBtn = makePaymentsBtn;
    this.manageRecipients = manageRecipients;
    this.recipientsGrp = recipientsGrp;
    this.shimmerViewContainer = shimmerViewContainer;
    this.transactionRv = transactionRv;
    this.noHistoryGrp = noHistoryGrp;
    this.pagingShimmerViewContainer = pagingShimmerViewContainer;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /** The pull-to-refresh layout, as the refresh listener names it. */
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefresh() {
    // Returns the same object as the public refresh field, so state set through either name is
    // shared.
    return refresh;
  }

  @NonNull
  public static FragmentTransactionsHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the returned view as the layout root so bind can search under it. The attach is
    // done afterwards, and only when attachToParent is true, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentTransactionsHistoryBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup sets id before searching. Any null result breaks here, and the code after the
    // block turns that last id into the error message.
    missingId: {
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before the remaining
      // lookups. Anything it throws passes out of bind unchanged.
      final app.databinding.ToolbarFilterBinding toolbar = app.databinding.ToolbarFilterBinding.bind(toolbarView);
      id = R.id.refresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.makePaymentsBtn;
      final android.widget.Button makePaymentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentsBtn == null) {
        break missingId;
      }
      id = R.id.manageRecipients;
      final android.widget.TextView manageRecipients = ViewBindings.findChildViewById(rootView, id);
      if (manageRecipients == null) {
        break missingId;
      }
      id = R.id.recipientsGrp;
      final androidx.constraintlayout.widget.Group recipientsGrp = ViewBindings.findChildViewById(rootView, id);
      if (recipientsGrp == null) {
        break missingId;
      }
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.transactionRv;
      final androidx.recyclerview.widget.RecyclerView transactionRv = ViewBindings.findChildViewById(rootView, id);
      if (transactionRv == null) {
        break missingId;
      }
      id = R.id.noHistoryGrp;
      final androidx.constraintlayout.widget.Group noHistoryGrp = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryGrp == null) {
        break missingId;
      }
      id = R.id.paging_shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout pagingShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagingShimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The cast to LinearLayout happens only after all ten lookups succeed; a root of another
      // type throws ClassCastException here.
      return new FragmentTransactionsHistoryBinding((android.widget.LinearLayout) rootView, toolbar, refresh, makePaymentsBtn, manageRecipients, recipientsGrp, shimmerViewContainer, transactionRv, noHistoryGrp, pagingShimmerViewContainer, errorComposeView);
    }
    // For example, if transactionRv is absent, id is R.id.transactionRv and the exception text
    // ends with that id's full resource name, as getResourceName returns it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
