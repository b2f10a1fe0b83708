/*
 * Binds the fragment_completed layout to typed fields, so callers reach its root and eighteen
 * child views without repeated id lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind can also be called on a tree inflated elsewhere. It finds each required child
 * by id in a fixed order and passes them all to the constructor. If any child is missing, or the
 * root is not a ConstraintLayout, bind throws instead of returning a partial binding.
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
 * Holds the views of layout/fragment_completed.xml that the code reads.
 */
public final class FragmentCompletedBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot(); typed as ConstraintLayout because
   * bind casts the inflated root to that class.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout sortLayout;

  @NonNull
  public final android.widget.TextView numberOfShiftsTv;

  @NonNull
  public final android.widget.TextView shiftCountText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView sortByTv;

  @NonNull
  public final android.widget.ImageView sortToggleImg;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayoutSecondary;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.ImageView noShiftsImg;

  @NonNull
  public final android.widget.TextView noShiftsTitleTv;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so several views can be shown or hidden through this one field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noShiftsGrp;

  @NonNull
  public final android.widget.ImageView noShiftsFoundImg;

  @NonNull
  public final android.widget.TextView noShiftsFoundTitleTv;

  @NonNull
  public final androidx.constraintlayout.widget.Group noShiftsFoundGrp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView completedRv;

  public FragmentCompletedBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.LinearLayout sortLayout, @NonNull final android.widget.TextView numberOfShiftsTv, @NonNull final android.widget.TextView shiftCountText, @NonNull final android.widget.TextView statusText, @NonNull final android.widget.TextView sortByTv, @NonNull final android.widget.ImageView sortToggleImg, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayoutSecondary, @NonNull final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.ImageView noShiftsImg, @NonNull final android.widget.TextView noShiftsTitleTv, @NonNull final androidx.constraintlayout.widget.Group noShiftsGrp, @NonNull final android.widget.ImageView noShiftsFoundImg, @NonNull final android.widget.TextView noShiftsFoundTitleTv, @NonNull final androidx.constraintlayout.widget.Group noShiftsFoundGrp, @NonNull final androidx.recyclerview.widget.RecyclerView completedRv) {
    this.rootView = rootView;
    this.sortLayout = sortLayout;
    this.numberOfShiftsTv = numberOfShiftsTv;
    this.shiftCountText = shiftCountText;
    this.statusText = statusText;
    this.sortByTv = sortByTv;
    this.sortToggleImg = sortToggleImg;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutSecondary = shimmerLayoutSecondary;
    this.singleViewShimmer = singleViewShimmer;
    this.errorComposeView = errorComposeView;
    this.noShiftsImg = noShiftsImg;
    this.noShiftsTitleTv = noShiftsTitleTv;
    this.noShiftsGrp = noShiftsGrp;
    this.noShiftsFoundImg = noShiftsFoundImg;
    this.noShiftsFoundTitleTv = noShiftsFoundTitleTv;
    this.noShiftsFoundGrp = noShiftsFoundGrp;
    this.completedRv = completedRv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the exact root passed to bind; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates detached, but still passes parent so the inflater can build layout params
    // that fit that parent type; attaching is then done by hand below.
    final View root = inflater.inflate(R.layout.fragment_completed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; addView places the root after
      // the parent's existing children.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view exception leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentCompletedBinding bind(@NonNull final View rootView) {
    // Holds the id being tried; when a lookup fails, the break leaves it at that id so the message
    // below can name it.
    int id;
    // Every null check breaks out of this labelled block and skips the return; control reaches the
    // constructor call only when all eighteen lookups succeed.
    missingId: {
      // Lookups run in field order, so if both sortLayout and completedRv were absent, the message
      // would name sortLayout only.
      id = R.id.sortLayout;
      final android.widget.LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      id = R.id.numberOfShiftsTv;
      final android.widget.TextView numberOfShiftsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfShiftsTv == null) {
        break missingId;
      }
      id = R.id.shiftCountText;
      final android.widget.TextView shiftCountText = ViewBindings.findChildViewById(rootView, id);
      if (shiftCountText == null) {
        break missingId;
      }
      id = R.id.statusText;
      final android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.sortByTv;
      final android.widget.TextView sortByTv = ViewBindings.findChildViewById(rootView, id);
      if (sortByTv == null) {
        break missingId;
      }
      id = R.id.sortToggleImg;
      final android.widget.ImageView sortToggleImg = ViewBindings.findChildViewById(rootView, id);
      if (sortToggleImg == null) {
        break missingId;
      }
      id = R.id.shimmerViewContainer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.shimmerLayout;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.shimmerLayoutSecondary;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerLayoutSecondary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutSecondary == null) {
        break missingId;
      }
      id = R.id.singleViewShimmer;
      final com.facebook.shimmer.ShimmerFrameLayout singleViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (singleViewShimmer == null) {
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
      id = R.id.completedRv;
      final androidx.recyclerview.widget.RecyclerView completedRv = ViewBindings.findChildViewById(rootView, id);
      if (completedRv == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new FragmentCompletedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, sortLayout, numberOfShiftsTv, shiftCountText, statusText, sortByTv, sortToggleImg, shimmerViewContainer, shimmerLayout, shimmerLayoutSecondary, singleViewShimmer, errorComposeView, noShiftsImg, noShiftsTitleTv, noShiftsGrp, noShiftsFoundImg, noShiftsFoundTitleTv, noShiftsFoundGrp, completedRv);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends in
    // id/completedRv when that list is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the message even though nothing null was dereferenced;
    // callers see a readable id rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
