/*
 * Holds fourteen references for a bank transaction details screen. They are a ConstraintLayout
 * root, text views for amount, dates, names, note and id, a details container, a list, a Compose
 * error view, a swipe-refresh container, a shimmer loading container and a nested ToolbarBinding.
 * The class has no inflate or bind of its own, so nothing here checks that the views exist or come
 * from one tree. The constructor only stores what it is given, and getRoot returns the root passed
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of layout/fragment_bank_transaction_details.xml that the code reads.
 * BankTransactionDetailsFragment looks the views up itself and passes them in.
 */
public final class TransactionDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final RecyclerView disputeDetailsRv;

  @NonNull
  public final ComposeView errorComposeView;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView note;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView settlementDate;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView receiverName;

  /**
   * A nested binding rather than a single view, so the toolbar's views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView transactionId;

  /**
   * Seven of the arguments are TextViews spread through this list, so swapping two of them
   * compiles and only shows at run time.
   */
  public TransactionDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView transactionDate, @NonNull ConstraintLayout detailsLayout,
      @NonNull RecyclerView disputeDetailsRv, @NonNull ComposeView errorComposeView,
      @NonNull TextView senderName, @NonNull TextView note, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView settlementDate, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView receiverName, @NonNull ToolbarBinding toolbar, @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.transactionDate = transactionDate;
    this.detailsLayout = detailsLayout;
    this.disputeDetailsRv = disputeDetailsRv;
    this.errorComposeView = errorComposeView;
    this.senderName = senderName;
    this.note = note;
    this.refresh = refresh;
    this.settlementDate = settlementDate;
    this.shimmerViewContainer = shimmerViewContainer;
    this.receiverName = receiverName;
    this.toolbar = toolbar;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
