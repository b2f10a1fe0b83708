/*
 * Wraps the fragment_slider view tree: a tab layout, a skip text and a ViewPager. Either inflate
 * overload builds the tree and passes its root to bind, which looks up the three views in order
 * and throws, naming the first missing id, if any is absent. A returned binding therefore always
 * holds all three views.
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
 * Holds the views of layout/fragment_slider.xml that the code reads.
 */
public final class FragmentSliderBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. bind casts the root view to ConstraintLayout, so a different
   * root type fails there.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout onBoardingTabLayout;

  @NonNull
  public final android.widget.TextView skipTv;

  /**
   * The classic androidx.viewpager ViewPager, not ViewPager2; code using it must use that class's
   * adapter and listener API.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Only stores references and checks nothing; bind is the path that makes sure none is null.
   */
  public FragmentSliderBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final com.google.android.material.tabs.TabLayout onBoardingTabLayout, @NonNull final android.widget.TextView skipTv, @NonNull final androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.onBoardingTabLayout = onBoardingTabLayout;
    this.skipTv = skipTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build layout params for root, while attachToRoot false
    // leaves adding it to the check below.
    final View root = inflater.inflate(R.layout.fragment_slider, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentSliderBinding bind(@NonNull final View rootView) {
    // Keeps the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.onBoardingTabLayout;
      // findChildViewById searches below rootView, not rootView itself. Lookups run in order, so
      // with both onBoardingTabLayout and viewPager missing, the message names
      // onBoardingTabLayout.
      final com.google.android.material.tabs.TabLayout onBoardingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTabLayout == null) {
        break missingId;
      }
      id = R.id.skipTv;
      final android.widget.TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }
      id = R.id.viewPager;
      final androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // All three views are non-null here. The cast assumes a ConstraintLayout root.
      return new FragmentSliderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, onBoardingTabLayout, skipTv, viewPager);
    }
    // Reached only after a break. getResourceName turns the stored int into a readable name for
    // the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
