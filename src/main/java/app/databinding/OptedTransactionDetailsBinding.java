/*
 * Binds the opted transaction details screen, whose root is a SwipeRefreshLayout. inflate builds
 * the tree from the layout resource and passes its root to bind. bind looks up twelve children by
 * id in a fixed order and either throws, naming the first id not found, or builds the holder. bind
 * passes the root twice, so it fills both the private root field and swipeRefreshLayout. Three
 * further fields are second names for the two shimmer layouts and for that refresh layout, so
 * getRoot, swipeRefreshLayout and swipeRefresh all reach one object.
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
 * Holds the views of layout/fragment_opted_transaction_details.xml that the code reads.
 */
public final class OptedTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final android.widget.TextView benefitTitle;

  @NonNull
  public final android.widget.TextView dueAmountTv;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.TextView noTransactionTitleTv;

  @NonNull
  public final android.widget.TextView paidAmountTv;

  /**
   * No lookup by id fills this field: bind passes the root view here, so it is the same object
   * getRoot returns. Setting or clearing the refreshing state through it acts on the screen's root
   * layout.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView scroll;

  @NonNull
  public final android.widget.TextView selectedPlanNameTv;

  /**
   * Found under the id shimmer_view_container, whose snake_case form differs from this field's
   * name.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer;

  @NonNull
  public final android.widget.TextView statusTv;

  /**
   * A ConstraintLayout Group has no children of its own. It applies visibility changes to the
   * views it references in the layout, so hiding it hides all of them together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group transactionGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView transactionRV;

  /** The same view as shimmerViewContainer, under the other name some code reads it by. */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  /** The same view as singleViewShimmer, under the other name some code reads it by. */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout pagingShimmerLayout;

  /** The same view as swipeRefreshLayout, under the other name some code reads it by. */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Keeps each reference as given, then copies three of them into alias fields. The aliases are
   * final and set only here, so they always point at the same objects as their originals.
   */
  public OptedTransactionDetailsBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final android.widget.TextView benefitTitle, @NonNull final android.widget.TextView dueAmountTv, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.TextView noTransactionTitleTv, @NonNull final android.widget.TextView paidAmountTv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull final androidx.core.widget.NestedScrollView scroll, @NonNull final android.widget.TextView selectedPlanNameTv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer, @NonNull final android.widget.TextView statusTv, @NonNull final androidx.constraintlayout.widget.Group transactionGroup, @NonNull final androidx.recyclerview.widget.RecyclerView transactionRV) {
    this.rootView = rootView;
    this.benefitTitle = benefitTitle;
    this.dueAmountTv = dueAmountTv;
    this.errorComposeView = errorComposeView;
    this.noTransactionTitleTv = noTransactionTitleTv;
    this.paidAmountTv = paidAmountTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scroll = scroll;
    this.selectedPlanNameTv = selectedPlanNameTv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleViewShimmer = singleViewShimmer;
    this.statusTv = statusTv;
    this.transactionGroup = transactionGroup;
    this.transactionRV = transactionRV;
    // Because these are shared objects, starting or stopping shimmer through shimmerLayout affects
    // shimmerViewContainer. The same holds for pagingShimmerLayout with singleViewShimmer, and for
    // swipeRefresh with swipeRefreshLayout.
    this.shimmerLayout = shimmerViewContainer;
    this.pagingShimmerLayout = singleViewShimmer;
    this.swipeRefresh = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptedTransactionDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptedTransactionDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself; parent only shapes
    // its layout params.
    final View root = inflater.inflate(R.layout.fragment_opted_transaction_details, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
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
  public static OptedTransactionDetailsBinding bind(@NonNull final View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw below, with id
    // set to the id that failed.
    missingId: {
      // Lookups run in the order listed, so the message names the earliest absent view. For
      // example, if both statusTv and benefitTitle were absent, it would name benefitTitle, which
      // is checked first.
      id = R.id.benefitTitle;
      final android.widget.TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }
      id = R.id.dueAmountTv;
      final android.widget.TextView dueAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (dueAmountTv == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.noTransactionTitleTv;
      final android.widget.TextView noTransactionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionTitleTv == null) {
        break missingId;
      }
      id = R.id.paidAmountTv;
      final android.widget.TextView paidAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountTv == null) {
        break missingId;
      }
      id = R.id.scroll;
      final androidx.core.widget.NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }
      id = R.id.selectedPlanNameTv;
      final android.widget.TextView selectedPlanNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanNameTv == null) {
        break missingId;
      }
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
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.transactionGroup;
      final androidx.constraintlayout.widget.Group transactionGroup = ViewBindings.findChildViewById(rootView, id);
      if (transactionGroup == null) {
        break missingId;
      }
      id = R.id.transactionRV;
      final androidx.recyclerview.widget.RecyclerView transactionRV = ViewBindings.findChildViewById(rootView, id);
      if (transactionRV == null) {
        break missingId;
      }
      // rootView is cast to SwipeRefreshLayout twice, once as the root and once as
      // swipeRefreshLayout. A root of any other type fails here with ClassCastException.
      return new OptedTransactionDetailsBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, benefitTitle, dueAmountTv, errorComposeView, noTransactionTitleTv, paidAmountTv, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, scroll, selectedPlanNameTv, shimmerViewContainer, singleViewShimmer, statusTv, transactionGroup, transactionRV);
    }
    // The int id still set from the failed lookup is turned into its resource name for the
    // exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
