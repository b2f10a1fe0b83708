/*
 * Binds the shifts home screen: an included toolbar, a date TabLayout with scroll arrows, banners
 * for shift requests and message counts, shimmer placeholders, a ComposeView for errors and a
 * pull-to-refresh RecyclerView. bind resolves sixteen ids in layout order and passes them to the
 * seventeen-argument constructor. A sixteen-argument constructor accepts the views in another
 * order, looks up the shift title itself and delegates to the first. The toolbar and the refresh
 * layout each sit under two field names set from one argument, so either name reaches the same
 * object.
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
 * Holds the views of layout/fragment_my_shifts_home.xml that the code reads.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A binding for the included toolbar layout, not a View; its own fields reach the toolbar's
   * children.
   */
  @NonNull
  public final app.databinding.ToolbarHomeBinding include;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout shiftTabLayout;

  @NonNull
  public final android.widget.ImageButton leftScrollArrow;

  @NonNull
  public final com.google.android.material.tabs.TabLayout shiftDateTabLayout;

  @NonNull
  public final android.widget.ImageButton rightScrollArrow;

  @NonNull
  public final android.widget.LinearLayout shiftRequestsLayout;

  @NonNull
  public final android.widget.TextView shiftRequestTv;

  @NonNull
  public final android.widget.LinearLayout messageCountLayout;

  @NonNull
  public final android.widget.TextView messageCountTv;

  @NonNull
  public final android.widget.TextView myShiftTitleTv;

  @NonNull
  public final android.widget.TextView refreshTv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout appliedShimmerContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout myShiftShimmerContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeErrorView;

  /**
   * Same instance as swipeRefreshLayout; both are assigned from the refresh argument.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  /**
   * The list that the refresh field wraps in the layout. bind finds it under the root like every
   * other view here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myShiftsRv;

  /** The toolbar under the name the request banner binder uses. */
  @NonNull
  public final app.databinding.ToolbarHomeBinding toolbarLayout;

  /** The pull-to-refresh layout under the name the refresh listener uses. */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /** The views in the order HomeFragment passes them; myShiftTitleTv is looked up under the root. */
  public FragmentHomeBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final com.facebook.shimmer.ShimmerFrameLayout appliedShimmerContainer, @NonNull final androidx.compose.ui.platform.ComposeView composeErrorView, @NonNull final app.databinding.ToolbarHomeBinding include, @NonNull final android.widget.ImageButton leftScrollArrow, @NonNull final android.widget.LinearLayout messageCountLayout, @NonNull final android.widget.TextView messageCountTv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout myShiftShimmerContainer, @NonNull final androidx.recyclerview.widget.RecyclerView myShiftsRv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final android.widget.TextView refreshTv, @NonNull final android.widget.ImageButton rightScrollArrow, @NonNull final com.google.android.material.tabs.TabLayout shiftDateTabLayout, @NonNull final android.widget.TextView shiftRequestTv, @NonNull final android.widget.LinearLayout shiftRequestsLayout, @NonNull final androidx.constraintlayout.widget.ConstraintLayout shiftTabLayout) {
    // Reorders the arguments into the other constructor's order and supplies the title through
    // findViewById on the root, which searches the root and all of its descendants. Every other
    // view comes straight from the caller.
    this(rootView, include, shiftTabLayout, leftScrollArrow, shiftDateTabLayout, rightScrollArrow, shiftRequestsLayout, shiftRequestTv, messageCountLayout, messageCountTv, (android.widget.TextView) rootView.findViewById(R.id.myShiftTitleTv), refreshTv, appliedShimmerContainer, myShiftShimmerContainer, composeErrorView, refresh, myShiftsRv);
  }

  /**
   * Plain field assignments. Their order doesn't matter because no assignment reads another field.
   */
  public FragmentHomeBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final app.databinding.ToolbarHomeBinding include, @NonNull final androidx.constraintlayout.widget.ConstraintLayout shiftTabLayout, @NonNull final android.widget.ImageButton leftScrollArrow, @NonNull final com.google.android.material.tabs.TabLayout shiftDateTabLayout, @NonNull final android.widget.ImageButton rightScrollArrow, @NonNull final android.widget.LinearLayout shiftRequestsLayout, @NonNull final android.widget.TextView shiftRequestTv, @NonNull final android.widget.LinearLayout messageCountLayout, @NonNull final android.widget.TextView messageCountTv, @NonNull final android.widget.TextView myShiftTitleTv, @NonNull final android.widget.TextView refreshTv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout appliedShimmerContainer, @NonNull final com.facebook.shimmer.ShimmerFrameLayout myShiftShimmerContainer, @NonNull final androidx.compose.ui.platform.ComposeView composeErrorView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final androidx.recyclerview.widget.RecyclerView myShiftsRv) {
    this.rootView = rootView;
    // The aliases take the same parameters as include and refresh, and all four fields are final,
    // so each pair always refers to one object.
    this.toolbarLayout = include;
    this.swipeRefreshLayout = refresh;
    this.include = include;
    this.shiftTabLayout = shiftTabLayout;
    this.leftScrollArrow = leftScrollArrow;
    this.shiftDateTabLayout = shiftDateTabLayout;
    this.rightScrollArrow = rightScrollArrow;
    this.shiftRequestsLayout = shiftRequestsLayout;
    this.shiftRequestTv = shiftRequestTv;
    this.messageCountLayout = messageCountLayout;
    this.messageCountTv = messageCountTv;
    this.myShiftTitleTv = myShiftTitleTv;
    this.refreshTv = refreshTv;
    this.appliedShimmerContainer = appliedShimmerContainer;
    this.myShiftShimmerContainer = myShiftShimmerContainer;
    this.composeErrorView = composeErrorView;
    this.refresh = refresh;
    this.myShiftsRv = myShiftsRv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied by the
    // inflater, and the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params here. addView below needs a non-null parent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_my_shifts_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull final View rootView) {
    // id tracks the lookup in progress. For example, with include found and shiftTabLayout absent,
    // id holds R.id.shiftTabLayout at the break and the message names it.
    int id;
    missingId: {
      id = R.id.include;
      // The include's top view is found by the include tag's id and then wrapped by
      // ToolbarHomeBinding.bind, which reads the toolbar's inner views.
      final View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      final app.databinding.ToolbarHomeBinding include = app.databinding.ToolbarHomeBinding.bind(includeView);
      id = R.id.shiftTabLayout;
      final androidx.constraintlayout.widget.ConstraintLayout shiftTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftTabLayout == null) {
        break missingId;
      }
      id = R.id.leftScrollArrow;
      final android.widget.ImageButton leftScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftScrollArrow == null) {
        break missingId;
      }
      id = R.id.shiftDateTabLayout;
      final com.google.android.material.tabs.TabLayout shiftDateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateTabLayout == null) {
        break missingId;
      }
      id = R.id.rightScrollArrow;
      final android.widget.ImageButton rightScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightScrollArrow == null) {
        break missingId;
      }
      id = R.id.shiftRequestsLayout;
      final android.widget.LinearLayout shiftRequestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftRequestsLayout == null) {
        break missingId;
      }
      id = R.id.shiftRequestTv;
      final android.widget.TextView shiftRequestTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRequestTv == null) {
        break missingId;
      }
      id = R.id.messageCountLayout;
      final android.widget.LinearLayout messageCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageCountLayout == null) {
        break missingId;
      }
      id = R.id.messageCountTv;
      final android.widget.TextView messageCountTv = ViewBindings.findChildViewById(rootView, id);
      if (messageCountTv == null) {
        break missingId;
      }
      // The title is required here like the other views, so bind has it before construction. The
      // delegating constructor does its own lookup instead.
      id = R.id.myShiftTitleTv;
      final android.widget.TextView myShiftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (myShiftTitleTv == null) {
        break missingId;
      }
      id = R.id.refreshTv;
      final android.widget.TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }
      id = R.id.appliedShimmerContainer;
      final com.facebook.shimmer.ShimmerFrameLayout appliedShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (appliedShimmerContainer == null) {
        break missingId;
      }
      id = R.id.myShiftShimmerContainer;
      final com.facebook.shimmer.ShimmerFrameLayout myShiftShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (myShiftShimmerContainer == null) {
        break missingId;
      }
      id = R.id.composeErrorView;
      final androidx.compose.ui.platform.ComposeView composeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (composeErrorView == null) {
        break missingId;
      }
      // refresh is checked after the error view and before the list inside it. If both are absent,
      // refresh is the one reported.
      id = R.id.refresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.myShiftsRv;
      final androidx.recyclerview.widget.RecyclerView myShiftsRv = ViewBindings.findChildViewById(rootView, id);
      if (myShiftsRv == null) {
        break missingId;
      }
      // Calls the seventeen-argument constructor with the views in layout order. The cast needs a
      // ConstraintLayout root.
      return new FragmentHomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, include, shiftTabLayout, leftScrollArrow, shiftDateTabLayout, rightScrollArrow, shiftRequestsLayout, shiftRequestTv, messageCountLayout, messageCountTv, myShiftTitleTv, refreshTv, appliedShimmerContainer, myShiftShimmerContainer, composeErrorView, refresh, myShiftsRv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
