/*
 * Binds a screen layout with a sort row of title, count and toggle icon, two shimmer placeholders,
 * a Compose error view, two groups each paired with an image and a title, and a RecyclerView.
 * inflate inflates the layout and passes its root to bind, which checks fourteen children by id in
 * declaration order and throws naming the first absent one. The list is reachable as both
 * appliedRv and recyclerView, which the constructor sets to the same instance, so an adapter or
 * layout manager set through one name is seen through the other.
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
 * Holds the views of layout/fragment_applied.xml that the code reads.
 */
public final class RecyclerHolder implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout sortLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView sortToggleImg;

  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerTop;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerList;

  /**
   * A ComposeView lets this view-based layout host Jetpack Compose content; it is found by id like
   * any other child.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.ImageView noShiftsImg;

  @NonNull
  public final android.widget.TextView noShiftsTitleTv;

  /**
   * Setting this Group's visibility applies to every view it references in the layout, such as the
   * image and title declared beside it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noShiftsGrp;

  @NonNull
  public final android.widget.ImageView noShiftsFoundImg;

  @NonNull
  public final android.widget.TextView noShiftsFoundTitleTv;

  /**
   * Same Group mechanism as noShiftsGrp, for a second image and title pair that is toggled
   * independently.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noShiftsFoundGrp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView appliedRv;

  /** The same view as appliedRv, under the name other code uses. */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Takes fourteen children and fills fifteen public fields: appliedRv is stored in both appliedRv
   * and recyclerView, so the two names can never point at different lists.
   */
  public RecyclerHolder(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.LinearLayout sortLayout, @NonNull final android.widget.TextView titleText, @NonNull final android.widget.ImageView sortToggleImg, @NonNull final android.widget.TextView countText, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerTop, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerList, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.ImageView noShiftsImg, @NonNull final android.widget.TextView noShiftsTitleTv, @NonNull final androidx.constraintlayout.widget.Group noShiftsGrp, @NonNull final android.widget.ImageView noShiftsFoundImg, @NonNull final android.widget.TextView noShiftsFoundTitleTv, @NonNull final androidx.constraintlayout.widget.Group noShiftsFoundGrp, @NonNull final androidx.recyclerview.widget.RecyclerView appliedRv) {
    this.rootView = rootView;
    this.sortLayout = sortLayout;
    this.titleText = titleText;
    this.sortToggleImg = sortToggleImg;
    this.countText = countText;
    this.shimmerTop = shimmerTop;
    this.shimmerList = shimmerList;
    this.errorComposeView = errorComposeView;
    this.noShiftsImg = noShiftsImg;
    this.noShiftsTitleTv = noShiftsTitleTv;
    this.noShiftsGrp = noShiftsGrp;
    this.noShiftsFoundImg = noShiftsFoundImg;
    this.noShiftsFoundTitleTv = noShiftsFoundTitleTv;
    this.noShiftsFoundGrp = noShiftsFoundGrp;
    this.appliedRv = appliedRv;
    this.recyclerView = appliedRv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHolder inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHolder inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout
    // root, which bind needs; the parent still supplies layout params and must be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static RecyclerHolder bind(@NonNull final View rootView) {
    // Holds the id being checked at each step, so when a lookup fails and control breaks out of
    // the labeled block, the message names exactly that view.
    int id;
    missingId: {
      // The lookup order decides what is reported: if sortLayout and appliedRv are both absent,
      // only sortLayout appears in the exception.
      id = R.id.sortLayout;
      final android.widget.LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      id = R.id.titleText;
      final android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.sortToggleImg;
      final android.widget.ImageView sortToggleImg = ViewBindings.findChildViewById(rootView, id);
      if (sortToggleImg == null) {
        break missingId;
      }
      id = R.id.countText;
      final android.widget.TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.shimmerTop;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTop == null) {
        break missingId;
      }
      id = R.id.shimmerList;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerList == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.noShiftsImg;
      final android.widget.ImageView noShiftsImg = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsImg == null) {
        break missingId;
      }
      id = R.id.noShiftsTitleTv;
      final android.widget.TextView noShiftsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsTitleTv == null) {
        break missingId;
      }
      id = R.id.noShiftsGrp;
      final androidx.constraintlayout.widget.Group noShiftsGrp = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsGrp == null) {
        break missingId;
      }
      id = R.id.noShiftsFoundImg;
      final android.widget.ImageView noShiftsFoundImg = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsFoundImg == null) {
        break missingId;
      }
      id = R.id.noShiftsFoundTitleTv;
      final android.widget.TextView noShiftsFoundTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsFoundTitleTv == null) {
        break missingId;
      }
      id = R.id.noShiftsFoundGrp;
      final androidx.constraintlayout.widget.Group noShiftsFoundGrp = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsFoundGrp == null) {
        break missingId;
      }
      // Checked last, so its absence is reported only when all thirteen earlier views were found.
      id = R.id.appliedRv;
      final androidx.recyclerview.widget.RecyclerView appliedRv = ViewBindings.findChildViewById(rootView, id);
      if (appliedRv == null) {
        break missingId;
      }
      // The root is the only view cast here, so the layout's root must be a ConstraintLayout;
      // every child was already typed by findChildViewById's generic return.
      return new RecyclerHolder((androidx.constraintlayout.widget.ConstraintLayout) rootView, sortLayout, titleText, sortToggleImg, countText, shimmerTop, shimmerList, errorComposeView, noShiftsImg, noShiftsTitleTv, noShiftsGrp, noShiftsFoundImg, noShiftsFoundTitleTv, noShiftsFoundGrp, appliedRv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
