/*
 * Inflates or wraps the activity_onboarding layout, whose root view is itself the
 * FragmentContainerView. No lookups are made, so bind cannot report a missing view; it only casts
 * the root.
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
 * Holds the views of layout/activity_onboarding.xml that the code reads.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final androidx.fragment.app.FragmentContainerView rootView;

  /**
   * Holds the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostFragment;

  public ActivityOnboardingBinding(@NonNull final androidx.fragment.app.FragmentContainerView rootView, @NonNull final androidx.fragment.app.FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public androidx.fragment.app.FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step.
    final View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is the only view, so there is nothing to look up.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull final View rootView) {
    // Both casts apply to the same view; a root of any other type throws ClassCastException before
    // the binding is built.
    return new ActivityOnboardingBinding((androidx.fragment.app.FragmentContainerView) rootView, (androidx.fragment.app.FragmentContainerView) rootView);
  }
}
