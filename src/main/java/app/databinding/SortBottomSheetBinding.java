/*
 * Wraps the sort bottom sheet layout, whose three rows each pair a LinearLayout with a check
 * ImageView. bind finds the six views in row order and passes them to the constructor, and inflate
 * inflates R.layout.sort_bottom_sheet before calling bind. The constructor then gives each check
 * image two more field names, so the three images are reachable through nine image fields in all.
 * Showing or hiding a check through any of those names changes the one shared ImageView.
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
 * Holds the views of layout/sort_bottom_sheet.xml that the code reads.
 */
public final class SortBottomSheetBinding implements ViewBinding {
  /**
   * Root of the sheet. bind casts the root to LinearLayout, so a layout with a different root type
   * fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A row container. Unlike the check images, the three row layouts have no second names.
   */
  @NonNull
  public final android.widget.LinearLayout mostRecentLayout;

  @NonNull
  public final android.widget.ImageView mostRecentCheckImg;

  @NonNull
  public final android.widget.LinearLayout nearestFirstLayout;

  @NonNull
  public final android.widget.ImageView nearestCheckImg;

  @NonNull
  public final android.widget.LinearLayout highestPaidLayout;

  @NonNull
  public final android.widget.ImageView highestPaidCheckImg;

  /** Same view as nearestCheckImg (the name some callers use). */
  @NonNull
  public final android.widget.ImageView nearestCheck;

  /** Same view as highestPaidCheckImg (the name some callers use). */
  @NonNull
  public final android.widget.ImageView farthestCheck;

  /** Same view as mostRecentCheckImg (the name some callers use). */
  @NonNull
  public final android.widget.ImageView otherCheck;

  /** Same view as highestPaidCheckImg (the name some callers use). */
  @NonNull
  public final android.widget.ImageView dropdown;

  /** Same view as mostRecentCheckImg (the name some callers use). */
  @NonNull
  public final android.widget.ImageView spinnerEmployer;

  /** Same view as nearestCheckImg (the name some callers use). */
  @NonNull
  public final android.widget.ImageView spinnerJob;

  /**
   * All seven arguments are marked non-null. The six alias fields copy references rather than
   * holding separate views, so each alias is identical to one of the three CheckImg fields.
   */
  public SortBottomSheetBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.LinearLayout mostRecentLayout, @NonNull final android.widget.ImageView mostRecentCheckImg, @NonNull final android.widget.LinearLayout nearestFirstLayout, @NonNull final android.widget.ImageView nearestCheckImg, @NonNull final android.widget.LinearLayout highestPaidLayout, @NonNull final android.widget.ImageView highestPaidCheckImg) {
    this.rootView = rootView;
    this.mostRecentLayout = mostRecentLayout;
    this.mostRecentCheckImg = mostRecentCheckImg;
    this.nearestFirstLayout = nearestFirstLayout;
    this.nearestCheckImg = nearestCheckImg;
    this.highestPaidLayout = highestPaidLayout;
    this.highestPaidCheckImg = highestPaidCheckImg;
    // Each of the three check images is assigned to two aliases; for example, nearestCheck and
    // spinnerJob both end up as nearestCheckImg.
    this.nearestCheck = nearestCheckImg;
    this.farthestCheck = highestPaidCheckImg;
    this.otherCheck = mostRecentCheckImg;
    this.dropdown = highestPaidCheckImg;
    this.spinnerEmployer = mostRecentCheckImg;
    this.spinnerJob = nearestCheckImg;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. A true attachToParent
    // with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.sort_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static SortBottomSheetBinding bind(@NonNull final View rootView) {
    // Each id is recorded before its lookup, so the first null breaks out with id on the missing
    // view. For example, if nearestFirstLayout is absent, the message names it and the last three
    // lookups are skipped.
    int id;
    missingId: {
      id = R.id.mostRecentLayout;
      final android.widget.LinearLayout mostRecentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mostRecentLayout == null) {
        break missingId;
      }
      id = R.id.mostRecentCheckImg;
      final android.widget.ImageView mostRecentCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (mostRecentCheckImg == null) {
        break missingId;
      }
      id = R.id.nearestFirstLayout;
      final android.widget.LinearLayout nearestFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearestFirstLayout == null) {
        break missingId;
      }
      id = R.id.nearestCheckImg;
      final android.widget.ImageView nearestCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (nearestCheckImg == null) {
        break missingId;
      }
      id = R.id.highestPaidLayout;
      final android.widget.LinearLayout highestPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestPaidLayout == null) {
        break missingId;
      }
      id = R.id.highestPaidCheckImg;
      final android.widget.ImageView highestPaidCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (highestPaidCheckImg == null) {
        break missingId;
      }
      return new SortBottomSheetBinding((android.widget.LinearLayout) rootView, mostRecentLayout, mostRecentCheckImg, nearestFirstLayout, nearestCheckImg, highestPaidLayout, highestPaidCheckImg);
    }
    // Resolves the numeric id to its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
