/*
 * Binds a shift earnings row of layout/item_shift_hours_earnings.xml: shift details, hours,
 * overtime and pay TextViews under a LinearLayout root. inflate creates the row detached,
 * optionally adds it, and calls bind, which looks up the four text ids and builds the binding. The
 * itemShiftHistoryLl field is not looked up by id. bind passes the root for it, so that field and
 * getRoot refer to the same LinearLayout.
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
 * Holds the views of layout/item_shift_hours_earnings.xml that the code reads.
 */
public final class ItemShiftHoursEarningsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Set by bind to the root view itself, so changes made through this field, such as padding or
   * background, apply to the whole row.
   */
  @NonNull
  public final android.widget.LinearLayout itemShiftHistoryLl;

  @NonNull
  public final android.widget.TextView shiftDetailsTv;

  @NonNull
  public final android.widget.TextView shiftHoursTv;

  @NonNull
  public final android.widget.TextView overtimeTv;

  @NonNull
  public final android.widget.TextView shiftPayTv;

  public ItemShiftHoursEarningsBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.LinearLayout itemShiftHistoryLl, @NonNull final android.widget.TextView shiftDetailsTv, @NonNull final android.widget.TextView shiftHoursTv, @NonNull final android.widget.TextView overtimeTv, @NonNull final android.widget.TextView shiftPayTv) {
    this.rootView = rootView;
    this.itemShiftHistoryLl = itemShiftHistoryLl;
    this.shiftDetailsTv = shiftDetailsTv;
    this.shiftHoursTv = shiftHoursTv;
    this.overtimeTv = overtimeTv;
    this.shiftPayTv = shiftPayTv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftHoursEarningsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftHoursEarningsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_shift_hours_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ItemShiftHoursEarningsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Only four ids are checked; the order shiftDetailsTv, shiftHoursTv, overtimeTv, shiftPayTv
      // decides which name the exception reports when several are missing.
      id = R.id.shiftDetailsTv;
      final android.widget.TextView shiftDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsTv == null) {
        break missingId;
      }
      id = R.id.shiftHoursTv;
      final android.widget.TextView shiftHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftHoursTv == null) {
        break missingId;
      }
      id = R.id.overtimeTv;
      final android.widget.TextView overtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (overtimeTv == null) {
        break missingId;
      }
      id = R.id.shiftPayTv;
      final android.widget.TextView shiftPayTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftPayTv == null) {
        break missingId;
      }
      // The root is cast once per parameter and passed twice, as rootView and itemShiftHistoryLl;
      // a root that is not a LinearLayout throws ClassCastException.
      return new ItemShiftHoursEarningsBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, shiftDetailsTv, shiftHoursTv, overtimeTv, shiftPayTv);
    }
    // Reached only via break, with id set to the view whose lookup came back null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
