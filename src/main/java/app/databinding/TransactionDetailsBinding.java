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
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final RecyclerView disputeDetailsRv;

  @NonNull
  public final ComposeView errorComposeView;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView settlementDateTv;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView transactionIdTv;

  public TransactionDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView dateTv, @NonNull ConstraintLayout detailsLayout,
      @NonNull RecyclerView disputeDetailsRv, @NonNull ComposeView errorComposeView,
      @NonNull TextView fromTv, @NonNull TextView noteTv, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView settlementDateTv, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView toTv, @NonNull ToolbarBinding toolbar, @NonNull TextView transactionIdTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.detailsLayout = detailsLayout;
    this.disputeDetailsRv = disputeDetailsRv;
    this.errorComposeView = errorComposeView;
    this.fromTv = fromTv;
    this.noteTv = noteTv;
    this.refresh = refresh;
    this.settlementDateTv = settlementDateTv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toTv = toTv;
    this.toolbar = toolbar;
    this.transactionIdTv = transactionIdTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
