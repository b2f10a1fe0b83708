/*
 * Binds the views of a browse screen: a shift list, date tabs with left and right scroll arrows,
 * sort controls, two shimmer placeholders, two empty-state groups, a shift count and a Compose
 * error view. inflate builds the layout detached, attaches it to the parent if asked, and hands it
 * to bind. bind resolves thirteen children by id and throws naming the first one not found. The
 * constructor adds four alias fields that share objects with existing fields. It also sets date by
 * a direct lookup on the root, the one view bind does not check.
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
 * Holds the views of layout/fragment_browse.xml that the code reads.
 */
public final class ShiftsTabBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView browseRv;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.ImageButton leftScrollArrow;

  /**
   * noShiftsFoundGrp and noShiftsGrp are ConstraintLayout Group helpers. Setting a Group's
   * visibility applies to the views it references by id, not to children of its own.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noShiftsFoundGrp;

  @NonNull
  public final androidx.constraintlayout.widget.Group noShiftsGrp;

  @NonNull
  public final android.widget.TextView numberOfShiftsTv;

  @NonNull
  public final android.widget.ImageButton rightScrollArrow;

  @NonNull
  public final com.google.android.material.tabs.TabLayout shiftDateTabLayout;

  /**
   * shimmerViewContainer and singleViewShimmer are two distinct placeholders. Each is also
   * reachable under an alias declared below.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer;

  @NonNull
  public final android.widget.TextView sortByTv;

  @NonNull
  public final android.widget.LinearLayout sortLayout;

  @NonNull
  public final android.widget.ImageView sortToggleImg;

  /** The same view as shimmerViewContainer, under the name other code uses. */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout browseShimmer;

  /** The same view as singleViewShimmer, under the name other code uses. */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout nextPageShimmer;

  /** The same view as shiftDateTabLayout, under the name other code uses. */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /** The same view as numberOfShiftsTv, under the name other code uses. */
  @NonNull
  public final android.widget.TextView tvShiftCount;

  /** Found under the root by id (not passed to the constructor). */
  @NonNull
  public final android.widget.TextView date;

  /**
   * Takes the root and thirteen views. The aliases are copied from these arguments, and date is
   * found from the root, so any instance built through this constructor gets all of them, whether
   * or not it came through bind.
   */
  public ShiftsTabBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.recyclerview.widget.RecyclerView browseRv, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.ImageButton leftScrollArrow, @NonNull final androidx.constraintlayout.widget.Group noShiftsFoundGrp, @NonNull final androidx.constraintlayout.widget.Group noShiftsGrp, @NonNull final android.widget.TextView numberOfShiftsTv, @NonNull final android.widget.ImageButton rightScrollArrow, @NonNull final com.google.android.material.tabs.TabLayout shiftDateTabLayout, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer, @NonNull final android.widget.TextView sortByTv, @NonNull final android.widget.LinearLayout sortLayout, @NonNull final android.widget.ImageView sortToggleImg) {
    this.rootView = rootView;
    // Uses a plain findViewById on the root at construction time rather than the checked lookup in
    // bind. A layout without dateTitleTv therefore raises no missing-view exception; the field
    // just holds what findViewById returns. When the view is present, the cast needs it to be a
    // TextView.
    this.date = (android.widget.TextView) rootView.findViewById(R.id.dateTitleTv);
    this.browseRv = browseRv;
    this.errorComposeView = errorComposeView;
    this.leftScrollArrow = leftScrollArrow;
    this.noShiftsFoundGrp = noShiftsFoundGrp;
    this.noShiftsGrp = noShiftsGrp;
    this.numberOfShiftsTv = numberOfShiftsTv;
    // Each alias is set right after its source, so the pairs stay next to each other: tvShiftCount
    // is numberOfShiftsTv, tabLayout is shiftDateTabLayout, browseShimmer is shimmerViewContainer,
    // and nextPageShimmer is singleViewShimmer.
    this.tvShiftCount = numberOfShiftsTv;
    this.rightScrollArrow = rightScrollArrow;
    this.shiftDateTabLayout = shiftDateTabLayout;
    this.tabLayout = shiftDateTabLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.browseShimmer = shimmerViewContainer;
    this.singleViewShimmer = singleViewShimmer;
    this.nextPageShimmer = singleViewShimmer;
    this.sortByTv = sortByTv;
    this.sortLayout = sortLayout;
    this.sortToggleImg = sortToggleImg;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftsTabBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftsTabBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens through
    // addView below. The value handed to bind is always the inflated layout, never the parent.
    final View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ShiftsTabBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the one that failed.
      // Because browseRv is checked first, it is the id reported when several views are missing.
      id = R.id.browseRv;
      final androidx.recyclerview.widget.RecyclerView browseRv = ViewBindings.findChildViewById(rootView, id);
      if (browseRv == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.leftScrollArrow;
      final android.widget.ImageButton leftScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftScrollArrow == null) {
        break missingId;
      }
      id = R.id.noShiftsFoundGrp;
      final androidx.constraintlayout.widget.Group noShiftsFoundGrp = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsFoundGrp == null) {
        break missingId;
      }
      id = R.id.noShiftsGrp;
      final androidx.constraintlayout.widget.Group noShiftsGrp = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsGrp == null) {
        break missingId;
      }
      id = R.id.numberOfShiftsTv;
      final android.widget.TextView numberOfShiftsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfShiftsTv == null) {
        break missingId;
      }
      id = R.id.rightScrollArrow;
      final android.widget.ImageButton rightScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightScrollArrow == null) {
        break missingId;
      }
      id = R.id.shiftDateTabLayout;
      final com.google.android.material.tabs.TabLayout shiftDateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateTabLayout == null) {
        break missingId;
      }
      // This resource id is named shimmer_view_container, unlike the field, so a missing view is
      // reported with a message ending in id/shimmer_view_container.
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.singleViewShimmer;
      final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (singleViewShimmer == null) {
        break missingId;
      }
      id = R.id.sortByTv;
      final android.widget.TextView sortByTv = ViewBindings.findChildViewById(rootView, id);
      if (sortByTv == null) {
        break missingId;
      }
      id = R.id.sortLayout;
      final android.widget.LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      id = R.id.sortToggleImg;
      final android.widget.ImageView sortToggleImg = ViewBindings.findChildViewById(rootView, id);
      if (sortToggleImg == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws even after every lookup
      // succeeded. The constructor then also performs the dateTitleTv lookup.
      return new ShiftsTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, browseRv, errorComposeView, leftScrollArrow, noShiftsFoundGrp, noShiftsGrp, numberOfShiftsTv, rightScrollArrow, shiftDateTabLayout, shimmerViewContainer, singleViewShimmer, sortByTv, sortLayout, sortToggleImg);
    }
    // Reached only through a break. getResourceName turns the failed id into its package:id/entry
    // name, so a missing sortToggleImg gives a message ending in id/sortToggleImg.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
