/*
 * Wraps the inflated opted-list layout, whose root is a FrameLayout. inflate builds the tree
 * unattached, adds it to the parent when asked, and passes the root to bind. bind resolves six
 * children in a fixed order and hands them to the constructor. The constructor also stores
 * refreshLayout a second time as swipeRefresh, so code using either name reaches one
 * SwipeRefreshLayout. The binding holds only references and keeps no other state.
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
 * Holds the views of layout/fragment_opted.xml that the code reads.
 */
public final class FragmentOptedBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind casts it to FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Looked up first in bind. If it is missing, the message names errorComposeView whatever else is
   * absent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView optedRv;

  /**
   * Also stored as swipeRefresh.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  /**
   * A LinearLayout child distinct from actionBtnLv; the two are found by different ids.
   */
  @NonNull
  public final android.widget.LinearLayout noBenefitsLV;

  @NonNull
  public final android.widget.LinearLayout actionBtnLv;

  /** The same view as refreshLayout, under the other name some code reads it by. */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  public FragmentOptedBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.recyclerview.widget.RecyclerView optedRv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmer, @NonNull final android.widget.LinearLayout noBenefitsLV, @NonNull final android.widget.LinearLayout actionBtnLv) {
    this.rootView = rootView;
    this.errorComposeView = errorComposeView;
    this.optedRv = optedRv;
    this.refreshLayout = refreshLayout;
    this.shimmer = shimmer;
    this.noBenefitsLV = noBenefitsLV;
    this.actionBtnLv = actionBtnLv;
    // The alias gets the same parameter as refreshLayout, so setRefreshing or a listener applied
    // through swipeRefresh acts on that view.
    this.swipeRefresh = refreshLayout;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptedBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach set to false and attaches manually below; attachToParent true requires
    // a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_opted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentOptedBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so a break leaves id naming the failed view.
      // For example, if the first four are found and noBenefitsLV is not, the message ends in
      // id/noBenefitsLV.
      id = R.id.errorComposeView;
      // findChildViewById searches below the root and returns null when the root is not a
      // ViewGroup, which makes this first lookup fail for such a root.
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.optedRv;
      final androidx.recyclerview.widget.RecyclerView optedRv = ViewBindings.findChildViewById(rootView, id);
      if (optedRv == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.shimmer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      id = R.id.noBenefitsLV;
      final android.widget.LinearLayout noBenefitsLV = ViewBindings.findChildViewById(rootView, id);
      if (noBenefitsLV == null) {
        break missingId;
      }
      id = R.id.actionBtnLv;
      final android.widget.LinearLayout actionBtnLv = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLv == null) {
        break missingId;
      }
      // Reached only when all six are found. A root that is not a FrameLayout fails here with
      // ClassCastException.
      return new FragmentOptedBinding((android.widget.FrameLayout) rootView, errorComposeView, optedRv, refreshLayout, shimmer, noBenefitsLV, actionBtnLv);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
