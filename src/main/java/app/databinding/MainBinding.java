/*
 * Wraps the main screen layout, whose root is a ConstraintLayout, and keeps typed references to
 * its nav host container, bottom navigation bar, indicator and the group around them. Callers can
 * inflate the layout through inflate, which hands the new root to bind, or they can pass an
 * already inflated root to bind. Both paths end in the five-argument constructor. bind checks
 * every required id in a fixed order and throws on the first one missing, while the three-argument
 * constructor looks up two views itself.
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
 * Holds the views of layout/activity_main.xml that the code reads.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostFragment;

  @NonNull
  public final com.pelnora.melvovan.utils.custom_views.ListenableBottomNavigationView bottomNavigation;

  @NonNull
  public final com.pelnora.melvovan.utils.custom_views.BottomNavigationViewIndicator bottomNavIndicator;

  @NonNull
  public final androidx.constraintlayout.widget.Group bottomNavGrp;

  public MainBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.fragment.app.FragmentContainerView navHostFragment, @NonNull final com.pelnora.melvovan.utils.custom_views.ListenableBottomNavigationView bottomNavigation, @NonNull final com.pelnora.melvovan.utils.custom_views.BottomNavigationViewIndicator bottomNavIndicator, @NonNull final androidx.constraintlayout.widget.Group bottomNavGrp) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavIndicator = bottomNavIndicator;
    this.bottomNavGrp = bottomNavGrp;
  }

  /**
   * Takes the views in the order the screen passes them; the others are looked up by id.
   */
  public MainBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.constraintlayout.widget.Group bottomNavGrp, @NonNull final com.pelnora.melvovan.utils.custom_views.ListenableBottomNavigationView bottomNavigation) {
    // The nav host and indicator come from findViewById on the given root with no null check, so
    // the caller must pass a root that contains both ids. The group and bottom bar are taken as
    // given.
    this(rootView, rootView.findViewById(R.id.nav_host_fragment), bottomNavigation, rootView.findViewById(R.id.bottomNavIndicator), bottomNavGrp);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the call still
    // returns the layout's own root rather than the parent. Attaching then happens by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static MainBinding bind(@NonNull final View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id on the
    // view that was not found. For example, if the nav host is found but the bottom bar is not, id
    // is R.id.bottomNavigation and the message ends with a resource name of the form
    // package:id/bottomNavigation.
    missingId: {
      id = R.id.nav_host_fragment;
      final androidx.fragment.app.FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }
      id = R.id.bottomNavigation;
      final com.pelnora.melvovan.utils.custom_views.ListenableBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.bottomNavIndicator;
      final com.pelnora.melvovan.utils.custom_views.BottomNavigationViewIndicator bottomNavIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavIndicator == null) {
        break missingId;
      }
      id = R.id.bottomNavGrp;
      final androidx.constraintlayout.widget.Group bottomNavGrp = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavGrp == null) {
        break missingId;
      }
      // The bound view itself must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new MainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, navHostFragment, bottomNavigation, bottomNavIndicator, bottomNavGrp);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
