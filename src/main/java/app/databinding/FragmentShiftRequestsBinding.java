/*
 * Wraps one inflated fragment_shift_requests view tree and exposes its views as final fields, so
 * callers reach them without repeated id lookups. Either inflate overload builds the tree and
 * hands its root to bind, which finds each required view by id, binds the included toolbar through
 * ToolbarNotificationsBinding, and passes everything to the constructor. A binding is either
 * complete or not built at all, because bind throws on the first id it cannot find. Three getters
 * add other names for the select-all box and the request list; they return the same objects as the
 * fields.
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
 * Holds the views of layout/fragment_shift_requests.xml that the code reads.
 */
public final class FragmentShiftRequestsBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned by getRoot. bind casts the root view to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Not a view but a nested binding over the included toolbar layout. bind builds it from the view
   * found under R.id.include, before any other lookup.
   */
  @NonNull
  public final app.databinding.ToolbarNotificationsBinding include;

  @NonNull
  public final android.widget.TextView selectedMonthTv;

  @NonNull
  public final android.widget.ImageView leftScrollArrow;

  @NonNull
  public final com.google.android.material.tabs.TabLayout shiftDateTabLayout;

  @NonNull
  public final android.widget.ImageView rightScrollArrow;

  /**
   * The select-all box. getSelectAllCb and getSelectAllCheckBox both return this same instance, so
   * a checked state set through any of the three names is seen through the others.
   */
  @NonNull
  public final android.widget.CheckBox allShiftSelectCb;

  @NonNull
  public final android.widget.TextView selectedShiftCount;

  @NonNull
  public final android.widget.TextView refreshTv;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so one call shows or hides all of them together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group selectionGrp;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  /**
   * Also returned by getRecyclerView; both names point at this one list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shiftRequestRv;

  /**
   * Two separate shimmer placeholders, each looked up under its own id, so each can be started or
   * hidden on its own.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerList;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerFull;

  @NonNull
  public final android.widget.ImageView noShiftRequestImg;

  @NonNull
  public final android.widget.TextView noShiftRequestTv;

  /**
   * Another Group, so the views it references change visibility together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noShiftRequestGrp;

  @NonNull
  public final android.widget.LinearLayout acceptDeclineLv;

  @NonNull
  public final android.widget.Button cancelBtn;

  @NonNull
  public final android.widget.Button confirmBtn;

  /**
   * A ComposeView inside the classic view layout; nothing in this class sets its Compose content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Only stores references and checks nothing, so the non-null rule on every argument holds only
   * when the caller keeps it; bind keeps it by checking each lookup first.
   */
  public FragmentShiftRequestsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final app.databinding.ToolbarNotificationsBinding include, @NonNull final android.widget.TextView selectedMonthTv, @NonNull final android.widget.ImageView leftScrollArrow, @NonNull final com.google.android.material.tabs.TabLayout shiftDateTabLayout, @NonNull final android.widget.ImageView rightScrollArrow, @NonNull final android.widget.CheckBox allShiftSelectCb, @NonNull final android.widget.TextView selectedShiftCount, @NonNull final android.widget.TextView refreshTv, @NonNull final androidx.constraintlayout.widget.Group selectionGrp, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final androidx.recyclerview.widget.RecyclerView shiftRequestRv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerList, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerFull, @NonNull final android.widget.ImageView noShiftRequestImg, @NonNull final android.widget.TextView noShiftRequestTv, @NonNull final androidx.constraintlayout.widget.Group noShiftRequestGrp, @NonNull final android.widget.LinearLayout acceptDeclineLv, @NonNull final android.widget.Button cancelBtn, @NonNull final android.widget.Button confirmBtn, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.include = include;
    this.selectedMonthTv = selectedMonthTv;
    this.leftScrollArrow = leftScrollArrow;
    this.shiftDateTabLayout = shiftDateTabLayout;
    this.rightScrollArrow = rightScrollArrow;
    this.allShiftSelectCb = allShiftSelectCb;
    this.selectedShiftCount = selectedShiftCount;
    this.refreshTv = refreshTv;
    this.selectionGrp = selectionGrp;
    this.refresh = refresh;
    this.shiftRequestRv = shiftRequestRv;
    this.shimmerList = shimmerList;
    this.shimmerFull = shimmerFull;
    this.noShiftRequestImg = noShiftRequestImg;
    this.noShiftRequestTv = noShiftRequestTv;
    this.noShiftRequestGrp = noShiftRequestGrp;
    this.acceptDeclineLv = acceptDeclineLv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.errorComposeView = errorComposeView;
  }

  /** The select-all box, under the names the list handlers use. */
  @NonNull
  public android.widget.CheckBox getSelectAllCb() {
    return allShiftSelectCb;
  }

  @NonNull
  public android.widget.CheckBox getSelectAllCheckBox() {
    // A second name for the same box as getSelectAllCb; both read the one field, so they cannot
    // point at different views.
    return allShiftSelectCb;
  }

  /** The shift request list, as the scroll listener reads it. */
  @NonNull
  public androidx.recyclerview.widget.RecyclerView getRecyclerView() {
    return shiftRequestRv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container until someone adds it to
   * one.
   */
  @NonNull
  public static FragmentShiftRequestsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftRequestsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false keeps the inflater from adding the view; the add happens below, and only when asked.
    final View root = inflater.inflate(R.layout.fragment_shift_requests, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so when attachToParent is true and an id is missing, the exception
    // comes after root is already in parent.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentShiftRequestsBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up. When a check breaks out of the block, it still names the
    // missing view, which the code after the block reports.
    int id;
    // Each failed lookup breaks out of this labelled block. Reaching the end means every view was
    // found, and the return there leaves the method, so the throw after the block runs only on a
    // miss.
    missingId: {
      id = R.id.include;
      // findChildViewById searches the views below rootView, not rootView itself.
      final View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included toolbar's own inner views are handled by its binding's bind, not by the
      // checks here.
      final app.databinding.ToolbarNotificationsBinding include = app.databinding.ToolbarNotificationsBinding.bind(includeView);
      // Lookups run in declaration order and the first null wins. For example, if both
      // selectedMonthTv and confirmBtn were missing, the message would name selectedMonthTv.
      id = R.id.selectedMonthTv;
      final android.widget.TextView selectedMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTv == null) {
        break missingId;
      }
      id = R.id.leftScrollArrow;
      final android.widget.ImageView leftScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftScrollArrow == null) {
        break missingId;
      }
      id = R.id.shiftDateTabLayout;
      final com.google.android.material.tabs.TabLayout shiftDateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateTabLayout == null) {
        break missingId;
      }
      id = R.id.rightScrollArrow;
      final android.widget.ImageView rightScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightScrollArrow == null) {
        break missingId;
      }
      id = R.id.allShiftSelectCb;
      final android.widget.CheckBox allShiftSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (allShiftSelectCb == null) {
        break missingId;
      }
      id = R.id.selectedShiftCount;
      final android.widget.TextView selectedShiftCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedShiftCount == null) {
        break missingId;
      }
      id = R.id.refreshTv;
      final android.widget.TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }
      id = R.id.selectionGrp;
      final androidx.constraintlayout.widget.Group selectionGrp = ViewBindings.findChildViewById(rootView, id);
      if (selectionGrp == null) {
        break missingId;
      }
      id = R.id.refresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.shiftRequestRv;
      final androidx.recyclerview.widget.RecyclerView shiftRequestRv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRequestRv == null) {
        break missingId;
      }
      id = R.id.shimmerList;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerList == null) {
        break missingId;
      }
      id = R.id.shimmerFull;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerFull = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFull == null) {
        break missingId;
      }
      id = R.id.noShiftRequestImg;
      final android.widget.ImageView noShiftRequestImg = ViewBindings.findChildViewById(rootView, id);
      if (noShiftRequestImg == null) {
        break missingId;
      }
      id = R.id.noShiftRequestTv;
      final android.widget.TextView noShiftRequestTv = ViewBindings.findChildViewById(rootView, id);
      if (noShiftRequestTv == null) {
        break missingId;
      }
      id = R.id.noShiftRequestGrp;
      final androidx.constraintlayout.widget.Group noShiftRequestGrp = ViewBindings.findChildViewById(rootView, id);
      if (noShiftRequestGrp == null) {
        break missingId;
      }
      id = R.id.acceptDeclineLv;
      final android.widget.LinearLayout acceptDeclineLv = ViewBindings.findChildViewById(rootView, id);
      if (acceptDeclineLv == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      final android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.confirmBtn;
      final android.widget.Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Every argument is non-null here because each was checked above. The cast assumes the
      // layout's root is a ConstraintLayout.
      return new FragmentShiftRequestsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, include, selectedMonthTv, leftScrollArrow, shiftDateTabLayout, rightScrollArrow, allShiftSelectCb, selectedShiftCount, refreshTv, selectionGrp, refresh, shiftRequestRv, shimmerList, shimmerFull, noShiftRequestImg, noShiftRequestTv, noShiftRequestGrp, acceptDeclineLv, cancelBtn, confirmBtn, errorComposeView);
    }
    // Turns the numeric id into its resource name, so a missing confirmBtn is reported by a name
    // ending in id/confirmBtn rather than an integer.
    final String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
