/*
 * Binds layout fragment_credit_loan, whose root is a SwipeRefreshLayout. It exposes a credit text
 * and button, a scroll view, a Group, an empty-state LinearLayout, a RecyclerView and two shimmer
 * placeholders. inflate produces the tree, and bind resolves eight child ids in order, throwing
 * with the name of the first missing one. The root serves twice, as rootView and as swipeRefresh.
 * Four getters return existing fields under other names, so callers using either naming reach the
 * same views.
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
 * Holds the views of layout/fragment_credit_loan.xml that the code reads.
 */
public final class DorroVoBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final android.widget.TextView creditAvailableTv;

  @NonNull
  public final android.widget.Button creditBtn;

  @NonNull
  public final androidx.core.widget.NestedScrollView dorroVoScrollView;

  /**
   * A ConstraintLayout Group holds no children of its own; changing its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group group4;

  @NonNull
  public final android.widget.LinearLayout noCreditRequestsGrp;

  /**
   * Never looked up by id: bind passes the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView requestsRv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerBoxViewContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer;

  /**
   * Stores references only, with no copying or checks. When this is called from bind, swipeRefresh
   * and rootView arrive as the same instance.
   */
  public DorroVoBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final android.widget.TextView creditAvailableTv, @NonNull final android.widget.Button creditBtn, @NonNull final androidx.core.widget.NestedScrollView dorroVoScrollView, @NonNull final androidx.constraintlayout.widget.Group group4, @NonNull final android.widget.LinearLayout noCreditRequestsGrp, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull final androidx.recyclerview.widget.RecyclerView requestsRv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerBoxViewContainer, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer) {
    this.rootView = rootView;
    this.creditAvailableTv = creditAvailableTv;
    this.creditBtn = creditBtn;
    this.dorroVoScrollView = dorroVoScrollView;
    this.group4 = group4;
    this.noCreditRequestsGrp = noCreditRequestsGrp;
    this.swipeRefresh = swipeRefresh;
    this.requestsRv = requestsRv;
    this.shimmerBoxViewContainer = shimmerBoxViewContainer;
    this.shimmerListViewContainer = shimmerListViewContainer;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /** Same view as creditAvailableTv, under the name the helpers use. */
  @NonNull
  public android.widget.TextView getCreditAvailableText() {
    return creditAvailableTv;
  }
  /** Same view as creditBtn, under the name the helpers use. */
  @NonNull
  public android.widget.Button getRequestButton() {
    return creditBtn;
  }
  /** Same view as shimmerBoxViewContainer, under the name the helpers use. */
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getCreditShimmer() {
    return shimmerBoxViewContainer;
  }

  /** Same view as shimmerListViewContainer, under the name the helpers use. */
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getRequestsShimmer() {
    return shimmerListViewContainer;
  }

  @NonNull
  public static DorroVoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorroVoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Using parent only for LayoutParams and adding the view by hand keeps attaching separate from
    // binding; bind still runs whether or not the view was attached.
    final View root = inflater.inflate(R.layout.fragment_credit_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static DorroVoBinding bind(@NonNull final View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id naming it, which skips the constructor
    // entirely.
    missingId: {
      id = R.id.creditAvailableTv;
      final android.widget.TextView creditAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (creditAvailableTv == null) {
        break missingId;
      }
      id = R.id.creditBtn;
      final android.widget.Button creditBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditBtn == null) {
        break missingId;
      }
      id = R.id.dorroVoScrollView;
      final androidx.core.widget.NestedScrollView dorroVoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dorroVoScrollView == null) {
        break missingId;
      }
      id = R.id.group4;
      final androidx.constraintlayout.widget.Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }
      id = R.id.noCreditRequestsGrp;
      final android.widget.LinearLayout noCreditRequestsGrp = ViewBindings.findChildViewById(rootView, id);
      if (noCreditRequestsGrp == null) {
        break missingId;
      }
      id = R.id.requestsRv;
      final androidx.recyclerview.widget.RecyclerView requestsRv = ViewBindings.findChildViewById(rootView, id);
      if (requestsRv == null) {
        break missingId;
      }
      // These two resource ids use underscores while the fields use camelCase, so renaming one
      // side means changing the matching id or field by hand.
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
      // rootView is passed twice, filling both rootView and swipeRefresh; the cast to
      // SwipeRefreshLayout throws ClassCastException if the layout's root is some other type.
      return new DorroVoBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, creditAvailableTv, creditBtn, dorroVoScrollView, group4, noCreditRequestsGrp, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, requestsRv, shimmerBoxViewContainer, shimmerListViewContainer);
    }
    // Builds the message from id as the break left it, for example R.id.requestsRv when every view
    // before it was found but the list was not.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
