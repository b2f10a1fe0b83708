/*
 * Binds the apply-shift layout, a ConstraintLayout, to its views. These are six text views for
 * facility, shift title and location, specialization and date, timings, hourly rate and total pay,
 * plus a constraint Group and cancel and confirm MaterialButtons. inflate builds the layout and
 * hands its root to bind. bind looks up nine children by id in declaration order and returns a
 * binding only when every one is present. On the first miss it throws a NullPointerException
 * carrying the missing view's resource name, and no binding is made.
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
 * Holds the views of layout/fragment_apply_shift.xml that the code reads.
 */
public final class FragmentApplyShiftBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView facilityName;

  @NonNull
  public final android.widget.TextView shiftTitleAndLocation;

  @NonNull
  public final android.widget.TextView specializationRoleAndDate;

  @NonNull
  public final android.widget.TextView timings;

  /**
   * hourlyRate and totalPay are separate TextViews, so each must be set on its own; nothing here
   * derives one from the other.
   */
  @NonNull
  public final android.widget.TextView hourlyRate;

  @NonNull
  public final android.widget.TextView totalPay;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, though it is not their parent.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group payGrp;

  /**
   * Both action buttons are MaterialButtons rather than plain Buttons, so callers can use the
   * Material button API on them.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmBtn;

  public FragmentApplyShiftBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView facilityName, @NonNull final android.widget.TextView shiftTitleAndLocation, @NonNull final android.widget.TextView specializationRoleAndDate, @NonNull final android.widget.TextView timings, @NonNull final android.widget.TextView hourlyRate, @NonNull final android.widget.TextView totalPay, @NonNull final androidx.constraintlayout.widget.Group payGrp, @NonNull final com.google.android.material.button.MaterialButton cancelBtn, @NonNull final com.google.android.material.button.MaterialButton confirmBtn) {
    this.rootView = rootView;
    this.facilityName = facilityName;
    this.shiftTitleAndLocation = shiftTitleAndLocation;
    this.specializationRoleAndDate = specializationRoleAndDate;
    this.timings = timings;
    this.hourlyRate = hourlyRate;
    this.totalPay = totalPay;
    this.payGrp = payGrp;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyShiftBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyShiftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attached at inflate time, so the returned view is the ConstraintLayout root that bind
    // casts. attachToParent true needs a non-null parent for addView.
    final View root = inflater.inflate(R.layout.fragment_apply_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentApplyShiftBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each findChildViewById, so a break out of the labeled block leaves the
    // failing id in it. Example: if payGrp is missing, the first six lookups succeed and the
    // seventh breaks with id == R.id.payGrp.
    missingId: {
      id = R.id.facilityName;
      final android.widget.TextView facilityName = ViewBindings.findChildViewById(rootView, id);
      if (facilityName == null) {
        break missingId;
      }
      id = R.id.shiftTitleAndLocation;
      final android.widget.TextView shiftTitleAndLocation = ViewBindings.findChildViewById(rootView, id);
      if (shiftTitleAndLocation == null) {
        break missingId;
      }
      id = R.id.specializationRoleAndDate;
      final android.widget.TextView specializationRoleAndDate = ViewBindings.findChildViewById(rootView, id);
      if (specializationRoleAndDate == null) {
        break missingId;
      }
      id = R.id.timings;
      final android.widget.TextView timings = ViewBindings.findChildViewById(rootView, id);
      if (timings == null) {
        break missingId;
      }
      id = R.id.hourlyRate;
      final android.widget.TextView hourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRate == null) {
        break missingId;
      }
      id = R.id.totalPay;
      final android.widget.TextView totalPay = ViewBindings.findChildViewById(rootView, id);
      if (totalPay == null) {
        break missingId;
      }
      id = R.id.payGrp;
      final androidx.constraintlayout.widget.Group payGrp = ViewBindings.findChildViewById(rootView, id);
      if (payGrp == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      final com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.confirmBtn;
      final com.google.android.material.button.MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // children were found.
      return new FragmentApplyShiftBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, facilityName, shiftTitleAndLocation, specializationRoleAndDate, timings, hourlyRate, totalPay, payGrp, cancelBtn, confirmBtn);
    }
    // Reached only through break missingId, with id naming the first child that was absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
