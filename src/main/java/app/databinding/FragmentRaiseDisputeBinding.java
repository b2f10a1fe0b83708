/*
 * Holds already-found views of the raise-dispute screen in public final fields and hands back the
 * root through getRoot. It performs no inflation or lookup of its own, so every reference comes
 * from whoever calls the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of layout/fragment_raise_dispute.xml that the code reads. RaiseDisputeFragment looks the
 * views up itself and passes them in.
 */
public final class FragmentRaiseDisputeBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can reach the root either way.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelDisputeBtn;

  @NonNull
  public final Button proceedDisputeBtn;

  @NonNull
  public final RecyclerView raiseDisputeRv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * A nested binding for the toolbar layout rather than a single view, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  public FragmentRaiseDisputeBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelDisputeBtn, @NonNull Button proceedDisputeBtn, @NonNull RecyclerView raiseDisputeRv, @NonNull SwipeRefreshLayout refresh, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LayoutToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.cancelDisputeBtn = cancelDisputeBtn;
    this.proceedDisputeBtn = proceedDisputeBtn;
    this.raiseDisputeRv = raiseDisputeRv;
    this.refresh = refresh;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
