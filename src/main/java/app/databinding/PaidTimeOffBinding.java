/*
 * Binds the paid time off screen. inflate builds the tree from the layout resource and passes its
 * root to bind. bind looks up five children by id in order and throws, naming the first missing
 * one, or builds the holder around a ConstraintLayout root. The pull-to-refresh layout is
 * reachable both through the refresh field and through getSwipeRefresh, and both return the same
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
 * Holds the views of layout/activity_paid_time_off.xml that the code reads.
 */
public final class PaidTimeOffBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  public PaidTimeOffBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView back, @NonNull final android.widget.TextView toolbarTitle, @NonNull final com.google.android.material.tabs.TabLayout tabLayout, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final androidx.viewpager2.widget.ViewPager2 pager) {
    this.rootView = rootView;
    this.back = back;
    this.toolbarTitle = toolbarTitle;
    this.tabLayout = tabLayout;
    this.refresh = refresh;
    this.pager = pager;
  }

  /** The pull-to-refresh layout, under the name the refresh listener reads it by. */
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefresh() {
    // Kotlin code can read this getter as the property swipeRefresh, beside the public field
    // refresh. Both names reach one view, so a listener or refreshing state set through either is
    // seen through the other.
    return refresh;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidTimeOffBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidTimeOffBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself; parent, when given, only
    // shapes its layout params.
    final View root = inflater.inflate(R.layout.activity_paid_time_off, parent, false);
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
  public static PaidTimeOffBinding bind(@NonNull final View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id still holding the id
    // that was not found.
    missingId: {
      // Checked in this order, so if both back and pager were absent, the message names back.
      id = R.id.back;
      final android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.toolbarTitle;
      final android.widget.TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      final com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.refresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.pager;
      final androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout with another top view type fails here
      // with ClassCastException.
      return new PaidTimeOffBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, back, toolbarTitle, tabLayout, refresh, pager);
    }
    // Turns the int id left by the failed lookup into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
