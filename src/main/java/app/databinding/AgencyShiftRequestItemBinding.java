/*
 * Wraps the view tree of list_item_agency_shift_request. The static inflate methods build the tree
 * and pass it to bind, which looks up seven child views by id and hands them, with the
 * LinearLayout root, to the constructor. Callers read the public final fields to fill in text and
 * wire the two buttons, and getRoot returns the root itself. A missing id or a root that is not a
 * LinearLayout makes bind throw, so a binding made through bind never holds a null view.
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
 * Holds the views of layout/list_item_agency_shift_request.xml that the code reads.
 */
public final class AgencyShiftRequestItemBinding implements ViewBinding {
  /**
   * The inflated root itself; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView shiftNameTv;

  @NonNull
  public final android.widget.TextView facilityTv;

  @NonNull
  public final android.widget.TextView shiftDateTv;

  @NonNull
  public final android.widget.TextView shiftTimingsTv;

  @NonNull
  public final android.widget.TextView priceTv;

  @NonNull
  public final android.widget.Button declineBtn;

  @NonNull
  public final android.widget.Button acceptBtn;

  public AgencyShiftRequestItemBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView shiftNameTv, @NonNull final android.widget.TextView facilityTv, @NonNull final android.widget.TextView shiftDateTv, @NonNull final android.widget.TextView shiftTimingsTv, @NonNull final android.widget.TextView priceTv, @NonNull final android.widget.Button declineBtn, @NonNull final android.widget.Button acceptBtn) {
    this.rootView = rootView;
    this.shiftNameTv = shiftNameTv;
    this.facilityTv = facilityTv;
    this.shiftDateTv = shiftDateTv;
    this.shiftTimingsTv = shiftTimingsTv;
    this.priceTv = priceTv;
    this.declineBtn = declineBtn;
    this.acceptBtn = acceptBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgencyShiftRequestItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgencyShiftRequestItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the call returns
    // the layout's own root, which bind needs; attaching is done separately below.
    final View root = inflater.inflate(R.layout.list_item_agency_shift_request, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static AgencyShiftRequestItemBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.shiftNameTv;
      final android.widget.TextView shiftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftNameTv == null) {
        break missingId;
      }
      id = R.id.facilityTv;
      final android.widget.TextView facilityTv = ViewBindings.findChildViewById(rootView, id);
      if (facilityTv == null) {
        break missingId;
      }
      id = R.id.shiftDateTv;
      final android.widget.TextView shiftDateTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateTv == null) {
        break missingId;
      }
      id = R.id.shiftTimingsTv;
      final android.widget.TextView shiftTimingsTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimingsTv == null) {
        break missingId;
      }
      id = R.id.priceTv;
      final android.widget.TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }
      id = R.id.declineBtn;
      final android.widget.Button declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }
      id = R.id.acceptBtn;
      final android.widget.Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AgencyShiftRequestItemBinding((android.widget.LinearLayout) rootView, shiftNameTv, facilityTv, shiftDateTv, shiftTimingsTv, priceTv, declineBtn, acceptBtn);
    }
    // Example: if priceTv and declineBtn are both absent, the block breaks at priceTv, id stays
    // R.id.priceTv, and getResourceName yields a name of the form package:id/priceTv.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
