/*
 * Binds layout fragment_eligible, a FrameLayout holding a SwipeRefreshLayout, a RecyclerView, two
 * shimmer placeholders, an empty-state LinearLayout and a ComposeView. inflate creates the tree,
 * and bind resolves six child ids in order, failing with the name of the first missing one.
 * swipeRefresh here is a child found by id rather than the root. shimmerLayout and loadingShimmer
 * are extra names for the two shimmer views.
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
 * Holds the views of layout/fragment_eligible.xml that the code reads.
 */
public final class EligibleBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView eligibleRv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer;

  @NonNull
  public final android.widget.LinearLayout noBenefitsLV;

  /**
   * A ComposeView lets Jetpack Compose content sit in this view tree; the binding only holds it,
   * and what it draws is set through its setContent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /** The two shimmers under the other names the load-state listener reads them by. */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  /**
   * loadingShimmer is the same object as singleViewShimmer, just as shimmerLayout is
   * shimmerViewContainer, so starting or hiding a shimmer through either name affects the one
   * view.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout loadingShimmer;

  public EligibleBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull final androidx.recyclerview.widget.RecyclerView eligibleRv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer, @NonNull final android.widget.LinearLayout noBenefitsLV, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    // The aliases are set before the main fields. This is harmless, because each final field is
    // assigned exactly once from the parameters, so the order has no effect.
    this.shimmerLayout = shimmerViewContainer;
    this.loadingShimmer = singleViewShimmer;
    this.swipeRefresh = swipeRefresh;
    this.eligibleRv = eligibleRv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleViewShimmer = singleViewShimmer;
    this.noBenefitsLV = noBenefitsLV;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EligibleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligibleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When given, parent only shapes the root's LayoutParams. The view joins parent only if
    // attachToParent is true, and bind runs either way.
    final View root = inflater.inflate(R.layout.fragment_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static EligibleBinding bind(@NonNull final View rootView) {
    int id;
    // A break from any check skips the constructor and leaves id naming the failed lookup.
    missingId: {
      id = R.id.swipeRefresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.eligibleRv;
      final androidx.recyclerview.widget.RecyclerView eligibleRv = ViewBindings.findChildViewById(rootView, id);
      if (eligibleRv == null) {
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
      id = R.id.noBenefitsLV;
      final android.widget.LinearLayout noBenefitsLV = ViewBindings.findChildViewById(rootView, id);
      if (noBenefitsLV == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The constructor derives the two aliases itself, so bind passes only seven views; the cast
      // throws ClassCastException if the root is not a FrameLayout.
      return new EligibleBinding((android.widget.FrameLayout) rootView, swipeRefresh, eligibleRv, shimmerViewContainer, singleViewShimmer, noBenefitsLV, errorComposeView);
    }
    // For example, a layout lacking errorComposeView passes the first five lookups and reports the
    // full resource name of R.id.errorComposeView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
