/*
 * Binds browse_shifts_list_items. inflate builds the tree, and bind looks up eleven child views by
 * id in a fixed order, ten TextViews and one LinearLayout, then passes them with the
 * ConstraintLayout root to the constructor. The result exposes each view as a public final field,
 * so a caller can fill in the item's text and get its root from getRoot. bind stops at the first
 * id it cannot find and throws, so a binding made through bind holds no null views.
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
 * Holds the views of layout/browse_shifts_list_items.xml that the code reads.
 */
public final class BrowseShiftsListItemsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView facilityNameTv;

  @NonNull
  public final android.widget.TextView shiftTypeTv;

  @NonNull
  public final android.widget.TextView departmentTv;

  @NonNull
  public final android.widget.TextView clockInTimeTv;

  @NonNull
  public final android.widget.TextView clockOutTimeTv;

  @NonNull
  public final android.widget.TextView totalHoursTv;

  @NonNull
  public final android.widget.TextView shiftPriceTv;

  /**
   * This is the only lookup that is not a TextView; a view found under this id but of another type
   * fails the cast on assignment in bind.
   */
  @NonNull
  public final android.widget.LinearLayout dateLayout;

  @NonNull
  public final android.widget.TextView shiftDayTv;

  @NonNull
  public final android.widget.TextView shiftMonthTv;

  @NonNull
  public final android.widget.TextView statusTv;

  /**
   * Takes the root first, then the views in the same order bind finds them. The parameters are
   * positional, so swapping two TextView arguments compiles but wires the wrong views.
   */
  public BrowseShiftsListItemsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView facilityNameTv, @NonNull final android.widget.TextView shiftTypeTv, @NonNull final android.widget.TextView departmentTv, @NonNull final android.widget.TextView clockInTimeTv, @NonNull final android.widget.TextView clockOutTimeTv, @NonNull final android.widget.TextView totalHoursTv, @NonNull final android.widget.TextView shiftPriceTv, @NonNull final android.widget.LinearLayout dateLayout, @NonNull final android.widget.TextView shiftDayTv, @NonNull final android.widget.TextView shiftMonthTv, @NonNull final android.widget.TextView statusTv) {
    this.rootView = rootView;
    this.facilityNameTv = facilityNameTv;
    this.shiftTypeTv = shiftTypeTv;
    this.departmentTv = departmentTv;
    this.clockInTimeTv = clockInTimeTv;
    this.clockOutTimeTv = clockOutTimeTv;
    this.totalHoursTv = totalHoursTv;
    this.shiftPriceTv = shiftPriceTv;
    this.dateLayout = dateLayout;
    this.shiftDayTv = shiftDayTv;
    this.shiftMonthTv = shiftMonthTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseShiftsListItemsBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseShiftsListItemsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root, which bind needs, instead of
    // the parent; attaching is done separately below.
    final View root = inflater.inflate(R.layout.browse_shifts_list_items, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static BrowseShiftsListItemsBinding bind(@NonNull final View rootView) {
    // id holds the lookup in progress, so after a break it still identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id ends the block, so later views are
      // never searched. For example, if departmentTv and statusTv are both absent, only
      // departmentTv is reported.
      id = R.id.facilityNameTv;
      final android.widget.TextView facilityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (facilityNameTv == null) {
        break missingId;
      }
      id = R.id.shiftTypeTv;
      final android.widget.TextView shiftTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTypeTv == null) {
        break missingId;
      }
      id = R.id.departmentTv;
      final android.widget.TextView departmentTv = ViewBindings.findChildViewById(rootView, id);
      if (departmentTv == null) {
        break missingId;
      }
      id = R.id.clockInTimeTv;
      final android.widget.TextView clockInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInTimeTv == null) {
        break missingId;
      }
      id = R.id.clockOutTimeTv;
      final android.widget.TextView clockOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockOutTimeTv == null) {
        break missingId;
      }
      id = R.id.totalHoursTv;
      final android.widget.TextView totalHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursTv == null) {
        break missingId;
      }
      id = R.id.shiftPriceTv;
      final android.widget.TextView shiftPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftPriceTv == null) {
        break missingId;
      }
      id = R.id.dateLayout;
      final android.widget.LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      id = R.id.shiftDayTv;
      final android.widget.TextView shiftDayTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftDayTv == null) {
        break missingId;
      }
      id = R.id.shiftMonthTv;
      final android.widget.TextView shiftMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftMonthTv == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BrowseShiftsListItemsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, facilityNameTv, shiftTypeTv, departmentTv, clockInTimeTv, clockOutTimeTv, totalHoursTv, shiftPriceTv, dateLayout, shiftDayTv, shiftMonthTv, statusTv);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into a name of the form
    // package:id/entry for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
