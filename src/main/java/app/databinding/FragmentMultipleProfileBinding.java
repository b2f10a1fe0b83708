/*
 * Wraps the inflated multiple-profile layout. inflate builds it unattached, adds it to the parent
 * when asked, and passes the root to bind. bind looks up nine children in a fixed order, turning
 * the included toolbar into a nested MultipleProfileToolbarBinding, and passes everything to the
 * constructor. The constructor also stores refreshLv under the alias swipeRefreshLayout. The first
 * id that cannot be found ends bind with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_multiple_profile.xml that its screen reads.
 */
public final class FragmentMultipleProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the include's views, built from the include's root during bind.
   */
  @NonNull
  public final MultipleProfileToolbarBinding includeToolbar;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout onboardingLv;

  @NonNull
  public final SwipeRefreshLayout refreshLv;

  @NonNull
  public final RecyclerView multipleProfileRv;

  /**
   * ConstraintLayout Group helpers are Views, so findChildViewById finds them like any other
   * child.
   */
  @NonNull
  public final Group noProfileGrp;

  @NonNull
  public final Group onboardingGrp;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A ComposeView found by id like the other children; the binding does not set any content on it.
   */
  @NonNull
  public final ComposeView errorComposeView;

  /** The same views under the names the screen's listeners use. */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMultipleProfileBinding(@NonNull ConstraintLayout rootView, @NonNull MultipleProfileToolbarBinding includeToolbar, @NonNull View divider, @NonNull LinearLayout onboardingLv, @NonNull SwipeRefreshLayout refreshLv, @NonNull RecyclerView multipleProfileRv, @NonNull Group noProfileGrp, @NonNull Group onboardingGrp, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ComposeView errorComposeView) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.divider = divider;
    this.onboardingLv = onboardingLv;
    this.refreshLv = refreshLv;
    this.multipleProfileRv = multipleProfileRv;
    this.noProfileGrp = noProfileGrp;
    this.onboardingGrp = onboardingGrp;
    this.shimmerLayout = shimmerLayout;
    this.errorComposeView = errorComposeView;
    // swipeRefreshLayout and refreshLv hold the same SwipeRefreshLayout, so a listener or
    // refreshing state set through one name is seen through the other.
    this.swipeRefreshLayout = refreshLv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; attaching happens only through addView below, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_multiple_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // includeToolbar is checked first. If it is missing, the message names includeToolbar even
      // when later ids are missing too.
      id = R.id.includeToolbar;
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) break missingId;
      // The nested bind runs before divider is looked up, so anything it throws surfaces before
      // the remaining ids are checked.
      MultipleProfileToolbarBinding includeToolbar = MultipleProfileToolbarBinding.bind(includeToolbarView);
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) break missingId;
      id = R.id.onboardingLv;
      LinearLayout onboardingLv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLv == null) break missingId;
      id = R.id.refreshLv;
      SwipeRefreshLayout refreshLv = ViewBindings.findChildViewById(rootView, id);
      if (refreshLv == null) break missingId;
      id = R.id.multipleProfileRv;
      RecyclerView multipleProfileRv = ViewBindings.findChildViewById(rootView, id);
      if (multipleProfileRv == null) break missingId;
      id = R.id.noProfileGrp;
      Group noProfileGrp = ViewBindings.findChildViewById(rootView, id);
      if (noProfileGrp == null) break missingId;
      id = R.id.onboardingGrp;
      Group onboardingGrp = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGrp == null) break missingId;
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) break missingId;
      id = R.id.errorComposeView;
      ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) break missingId;
      // Reached only after all nine lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentMultipleProfileBinding((ConstraintLayout) rootView, includeToolbar, divider, onboardingLv, refreshLv, multipleProfileRv, noProfileGrp, onboardingGrp, shimmerLayout, errorComposeView);
    }
    // id still holds the id whose lookup failed, which gives the message its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
