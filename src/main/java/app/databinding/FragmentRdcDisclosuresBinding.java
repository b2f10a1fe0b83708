/*
 * Wraps the views of an inflated disclosures layout in final fields: five text views and an agree
 * button under a NestedScrollView root. inflate builds the tree and passes its root to bind. bind
 * finds each child by id in order and constructs the binding only if all six exist; otherwise it
 * throws a NullPointerException naming the first missing id.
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
 * Holds the views of layout/fragment_rdc_disclosures.xml that the code reads.
 */
public final class FragmentRdcDisclosuresBinding implements ViewBinding {
  /**
   * Must be a NestedScrollView; bind casts the root it receives and throws ClassCastException for
   * any other type.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final android.widget.TextView point1Tv;

  @NonNull
  public final android.widget.TextView point2Tv;

  @NonNull
  public final android.widget.TextView point3Tv;

  @NonNull
  public final android.widget.TextView point4Tv;

  @NonNull
  public final android.widget.TextView point5Tv;

  @NonNull
  public final android.widget.Button agreeBtn;

  public FragmentRdcDisclosuresBinding(@NonNull final androidx.core.widget.NestedScrollView rootView, @NonNull final android.widget.TextView point1Tv, @NonNull final android.widget.TextView point2Tv, @NonNull final android.widget.TextView point3Tv, @NonNull final android.widget.TextView point4Tv, @NonNull final android.widget.TextView point5Tv, @NonNull final android.widget.Button agreeBtn) {
    this.rootView = rootView;
    this.point1Tv = point1Tv;
    this.point2Tv = point2Tv;
    this.point3Tv = point3Tv;
    this.point4Tv = point4Tv;
    this.point5Tv = point5Tv;
    this.agreeBtn = agreeBtn;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRdcDisclosuresBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRdcDisclosuresBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToParent false, LayoutInflater returns the inflated root rather than the parent,
    // which bind requires. Attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_rdc_disclosures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentRdcDisclosuresBinding bind(@NonNull final View rootView) {
    // Updated before each lookup so that after a break it holds the id of the view not found.
    int id;
    missingId: {
      id = R.id.point1Tv;
      final android.widget.TextView point1Tv = ViewBindings.findChildViewById(rootView, id);
      if (point1Tv == null) {
        break missingId;
      }
      id = R.id.point2Tv;
      final android.widget.TextView point2Tv = ViewBindings.findChildViewById(rootView, id);
      if (point2Tv == null) {
        break missingId;
      }
      id = R.id.point3Tv;
      final android.widget.TextView point3Tv = ViewBindings.findChildViewById(rootView, id);
      if (point3Tv == null) {
        break missingId;
      }
      id = R.id.point4Tv;
      final android.widget.TextView point4Tv = ViewBindings.findChildViewById(rootView, id);
      if (point4Tv == null) {
        break missingId;
      }
      id = R.id.point5Tv;
      final android.widget.TextView point5Tv = ViewBindings.findChildViewById(rootView, id);
      if (point5Tv == null) {
        break missingId;
      }
      id = R.id.agreeBtn;
      final android.widget.Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }
      return new FragmentRdcDisclosuresBinding((androidx.core.widget.NestedScrollView) rootView, point1Tv, point2Tv, point3Tv, point4Tv, point5Tv, agreeBtn);
    }
    // Lookups run point1Tv to point5Tv, then agreeBtn, so if point3Tv and agreeBtn are both
    // absent, the message names only point3Tv, ending in :id/point3Tv.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
