/*
 * Wraps the register screen's root ScrollView, its ViewPager2 and its TabLayout as one
 * ViewBinding. It has no inflate or bind method, so the three views must already be found before
 * the constructor runs, and getRoot hands back the same ScrollView the constructor stored.
 */
package app.databinding;

import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of layout/fragment_register.xml that RegisterFragment reads
 * (RegisterFragment.createBinding builds it).
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ViewPager2 registerViewPager;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentRegisterBinding(@NonNull ScrollView rootView, @NonNull ViewPager2 registerViewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.registerViewPager = registerViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
