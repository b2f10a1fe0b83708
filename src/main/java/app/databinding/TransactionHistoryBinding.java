/*
 * Binds fragment_transaction_history, whose root must be a SwipeRefreshLayout: inflate builds the
 * tree, then bind looks up ten child views by id in a fixed order and wraps them with the root.
 * The root is stored twice, as rootView for getRoot and as the public swipeRefreshLayout field, so
 * both always name the same instance. Five getters give other names for fields already held: the
 * two shimmer containers, the two scroll image views and the date text. They return the stored
 * references and do no lookup.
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
 * Holds the views of layout/fragment_transaction_history.xml that the code reads.
 */
public final class TransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeDatePickerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dateLayout;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.ImageView leftScrollIv;

  /**
   * The Group is found by id like any other view, so it must be present under the root for bind to
   * succeed.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noTransactionGroup;

  /**
   * Same object as rootView, because bind passes the cast root for both, so there is no separate
   * id to find for it.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.ImageView rightScrollIv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView transactionRv;

  /**
   * Twelve parameters, two of them the root. Callers building this directly should pass the same
   * SwipeRefreshLayout for both if getRoot and swipeRefreshLayout are to agree.
   */
  public TransactionHistoryBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final androidx.compose.ui.platform.ComposeView composeDatePickerView, @NonNull final androidx.constraintlayout.widget.ConstraintLayout dateLayout, @NonNull final android.widget.TextView dateTv, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.ImageView leftScrollIv, @NonNull final androidx.constraintlayout.widget.Group noTransactionGroup, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull final android.widget.ImageView rightScrollIv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer, @NonNull final androidx.recyclerview.widget.RecyclerView transactionRv) {
    this.rootView = rootView;
    this.composeDatePickerView = composeDatePickerView;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.errorComposeView = errorComposeView;
    this.leftScrollIv = leftScrollIv;
    this.noTransactionGroup = noTransactionGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rightScrollIv = rightScrollIv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleViewShimmer = singleViewShimmer;
    this.transactionRv = transactionRv;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /** Same view as shimmerViewContainer, under the name the helpers use. */
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getShimmerLayout() {
    return shimmerViewContainer;
  }

  /** Same view as singleViewShimmer, under the name the helpers use. */
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getShimmerPaging() {
    return singleViewShimmer;
  }

  /** Same view as leftScrollIv, under the name the helpers use. */
  @NonNull
  public android.widget.ImageView getFilterButton() {
    return leftScrollIv;
  }

  /** Same view as rightScrollIv, under the name the helpers use. */
  @NonNull
  public android.widget.ImageView getCalendarButton() {
    return rightScrollIv;
  }

  /** Same view as dateTv, under the name the helpers use. */
  @NonNull
  public android.widget.TextView getDateRangeText() {
    return dateTv;
  }

  @NonNull
  public static TransactionHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated SwipeRefreshLayout. With
    // attach true the inflater would return parent instead, and the cast in bind would then fail.
    final View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static TransactionHistoryBinding bind(@NonNull final View rootView) {
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.composeDatePickerView;
      final androidx.compose.ui.platform.ComposeView composeDatePickerView = ViewBindings.findChildViewById(rootView, id);
      if (composeDatePickerView == null) {
        break missingId;
      }
      id = R.id.dateLayout;
      final androidx.constraintlayout.widget.ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.leftScrollIv;
      final android.widget.ImageView leftScrollIv = ViewBindings.findChildViewById(rootView, id);
      if (leftScrollIv == null) {
        break missingId;
      }
      id = R.id.noTransactionGroup;
      final androidx.constraintlayout.widget.Group noTransactionGroup = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionGroup == null) {
        break missingId;
      }
      id = R.id.rightScrollIv;
      final android.widget.ImageView rightScrollIv = ViewBindings.findChildViewById(rootView, id);
      if (rightScrollIv == null) {
        break missingId;
      }
      // The resource id here has an underscore name while the field is camel case, so an error for
      // this view shows shimmer_view_container.
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.singleViewShimmer;
      final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (singleViewShimmer == null) {
        break missingId;
      }
      id = R.id.transactionRv;
      final androidx.recyclerview.widget.RecyclerView transactionRv = ViewBindings.findChildViewById(rootView, id);
      if (transactionRv == null) {
        break missingId;
      }
      // The cast runs only after all ten lookups succeed. A root that is not a SwipeRefreshLayout
      // therefore passes every lookup and then throws ClassCastException, not the missing-view
      // message.
      return new TransactionHistoryBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, composeDatePickerView, dateLayout, dateTv, errorComposeView, leftScrollIv, noTransactionGroup, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, rightScrollIv, shimmerViewContainer, singleViewShimmer, transactionRv);
    }
    // Example: if rightScrollIv is absent, the first six lookups succeed, id is left at
    // R.id.rightScrollIv, and the message ends in id/rightScrollIv.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
