/*
 * Binds the missed-punches fragment layout, whose root is a LinearLayout, to its TabLayout and
 * ViewPager2, so screen code can reach both without further lookups. inflate builds the layout and
 * always ends in bind. bind checks the tab layout first and the pager second, then constructs the
 * binding from the cast root.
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
 * Holds the views of layout/fragment_missed_punches.xml that the code reads.
 */
public final class MissedPunchesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 missedPunchesViewPager;

  public MissedPunchesBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final com.google.android.material.tabs.TabLayout tabLayout, @NonNull final androidx.viewpager2.widget.ViewPager2 missedPunchesViewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.missedPunchesViewPager = missedPunchesViewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissedPunchesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissedPunchesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the returned view is the fragment root. Attaching is done by hand
    // only when attachToParent is true, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_missed_punches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static MissedPunchesBinding bind(@NonNull final View rootView) {
    int id;
    // If the tabs are missing, id stays on tabLayout and the pager is never looked up. If only the
    // pager is missing, id has moved on to missedPunchesViewPager and the message names it.
    missingId: {
      id = R.id.tabLayout;
      final com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.missedPunchesViewPager;
      final androidx.viewpager2.widget.ViewPager2 missedPunchesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (missedPunchesViewPager == null) {
        break missingId;
      }
      return new MissedPunchesBinding((android.widget.LinearLayout) rootView, tabLayout, missedPunchesViewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
