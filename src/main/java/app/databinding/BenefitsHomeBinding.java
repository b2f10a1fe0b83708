/*
 * Binds fragment_benefits_home. inflate builds the tree and bind looks up a ViewPager2 and a
 * TabLayout under the ConstraintLayout root, storing them for callers. The field viewPager is
 * filled from the id benefitsViewPager, so the field name and the layout id differ.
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
 * Holds the views of layout/fragment_benefits_home.xml that the code reads.
 */
public final class BenefitsHomeBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  public BenefitsHomeBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull final com.google.android.material.tabs.TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind must receive; attaching happens below.
    final View root = inflater.inflate(R.layout.fragment_benefits_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static BenefitsHomeBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The field is named viewPager but the lookup uses benefitsViewPager; if the view is
      // missing, the exception reports benefitsViewPager, not viewPager.
      id = R.id.benefitsViewPager;
      final androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      final com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new BenefitsHomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, viewPager, tabLayout);
    }
    // Reached only through a break; id still holds the failed lookup, for example R.id.tabLayout
    // when the pager was found but the tabs were not.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
