/*
 * Bundles the personal-details screen's root layout, tab strip, toolbar binding and pager, each
 * supplied ready-made to the constructor. It has no inflate or bind of its own, so whoever creates
 * it must already have found every view; getRoot hands back the stored root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of layout/activity_personal_details.xml, built by PersonalDetailsActivity after it has
 * looked each one up.
 */
public final class DependentsArgs implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TabLayout tabLayout;
  /**
   * A nested binding for the shared toolbar layout rather than a single view, so its child views
   * are reached through it.
   */
  @NonNull public final LayoutToolbarCommonBinding toolbar;
  @NonNull public final ViewPager2 viewPager;

  public DependentsArgs(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarCommonBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
