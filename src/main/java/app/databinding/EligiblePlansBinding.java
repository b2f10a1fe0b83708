/*
 * Binds the eligible-plans screen under a SwipeRefreshLayout root: a count label, tab strip,
 * pager, opt-in button, constraint group, shimmer placeholder and error ComposeView. bind finds
 * seven views by id and fills the rest from what it already has. swipeRefresh is the root itself,
 * and confirmBtn and confirmButton are the opt-in button again, so several fields point at one
 * object and a change made through any of those names shows through all of them.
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
 * Holds the views of layout/fragment_eligible_plans.xml that the code reads.
 */
public final class EligiblePlansBinding implements ViewBinding {
  /**
   * Holds the same object as swipeRefresh, because bind passes the cast root for both.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final android.widget.TextView plansCountTv;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 eligibleViewPager;

  @NonNull
  public final android.widget.Button optInBtn;

  @NonNull
  public final androidx.constraintlayout.widget.Group detailsGrp;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Not looked up by id: bind hands the root in for this parameter, so after bind swipeRefresh ==
   * getRoot(), and the layout needs no separate SwipeRefreshLayout child.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /** The opt-in button under the other names the plan listeners read it by. */
  @NonNull
  public final android.widget.Button confirmBtn;

  /**
   * Also the opt-in button. Since all three fields hold one Button, setting a click listener
   * through one of them replaces any listener set through another.
   */
  @NonNull
  public final android.widget.Button confirmButton;

  /**
   * Takes nine views but fills eleven fields; the two extra button names are assigned from
   * optInBtn.
   */
  public EligiblePlansBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final android.widget.TextView plansCountTv, @NonNull final com.google.android.material.tabs.TabLayout tabLayout, @NonNull final androidx.viewpager2.widget.ViewPager2 eligibleViewPager, @NonNull final android.widget.Button optInBtn, @NonNull final androidx.constraintlayout.widget.Group detailsGrp, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.confirmBtn = optInBtn;
    this.confirmButton = optInBtn;
    this.plansCountTv = plansCountTv;
    this.tabLayout = tabLayout;
    this.eligibleViewPager = eligibleViewPager;
    this.optInBtn = optInBtn;
    this.detailsGrp = detailsGrp;
    this.shimmerLayout = shimmerLayout;
    this.errorComposeView = errorComposeView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EligiblePlansBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligiblePlansBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the inflater returns the SwipeRefreshLayout root, which bind
    // then casts.
    final View root = inflater.inflate(R.layout.fragment_eligible_plans, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static EligiblePlansBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The seven lookups run in this order; the first one that returns null breaks out with id
      // still set to it, so only that view is named in the exception.
      id = R.id.plansCountTv;
      final android.widget.TextView plansCountTv = ViewBindings.findChildViewById(rootView, id);
      if (plansCountTv == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      final com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.eligibleViewPager;
      final androidx.viewpager2.widget.ViewPager2 eligibleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (eligibleViewPager == null) {
        break missingId;
      }
      id = R.id.optInBtn;
      final android.widget.Button optInBtn = ViewBindings.findChildViewById(rootView, id);
      if (optInBtn == null) {
        break missingId;
      }
      id = R.id.detailsGrp;
      final androidx.constraintlayout.widget.Group detailsGrp = ViewBindings.findChildViewById(rootView, id);
      if (detailsGrp == null) {
        break missingId;
      }
      id = R.id.shimmerLayout;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // rootView is cast twice, once for the root and once for swipeRefresh; the layout's root
      // element must be a SwipeRefreshLayout or the cast throws ClassCastException.
      return new EligiblePlansBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, plansCountTv, tabLayout, eligibleViewPager, optInBtn, detailsGrp, shimmerLayout, errorComposeView, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView);
    }
    // Builds the message from the id left by the failed lookup, as a package:id/entry name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
