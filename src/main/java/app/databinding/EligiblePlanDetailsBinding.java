/*
 * Binds the eleven text views of the eligible-plan details layout to typed fields. A caller either
 * calls inflate, which always ends in bind, or passes an already inflated root to bind. bind looks
 * each id up in a fixed order and builds the object only when every lookup succeeds; otherwise it
 * throws. All fields are final and set once, so a binding stays tied to the views of one
 * inflation.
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
 * Holds the views of layout/fragment_eligible_plan_details.xml that the code reads.
 */
public final class EligiblePlanDetailsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that type, and exposed only
   * through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView activationFromDateTv;

  @NonNull
  public final android.widget.TextView activationTillDateTv;

  @NonNull
  public final android.widget.TextView deductionHrsNoTv;

  @NonNull
  public final android.widget.TextView descriptionDetailsTv;

  @NonNull
  public final android.widget.TextView empSharePercentTv;

  @NonNull
  public final android.widget.TextView enrollOptionDetailTv;

  @NonNull
  public final android.widget.TextView enrollmentFromDateTv;

  @NonNull
  public final android.widget.TextView enrollmentToDateTv;

  @NonNull
  public final android.widget.TextView facilitySharePercentTv;

  @NonNull
  public final android.widget.TextView minEnrollWeekTv;

  @NonNull
  public final android.widget.TextView subscriptionAvgRateTv;

  /**
   * Stores the views without checking them; the non-null guarantee on every field comes from bind,
   * so direct callers of this constructor must supply real views.
   */
  public EligiblePlanDetailsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView activationFromDateTv, @NonNull final android.widget.TextView activationTillDateTv, @NonNull final android.widget.TextView deductionHrsNoTv, @NonNull final android.widget.TextView descriptionDetailsTv, @NonNull final android.widget.TextView empSharePercentTv, @NonNull final android.widget.TextView enrollOptionDetailTv, @NonNull final android.widget.TextView enrollmentFromDateTv, @NonNull final android.widget.TextView enrollmentToDateTv, @NonNull final android.widget.TextView facilitySharePercentTv, @NonNull final android.widget.TextView minEnrollWeekTv, @NonNull final android.widget.TextView subscriptionAvgRateTv) {
    this.rootView = rootView;
    this.activationFromDateTv = activationFromDateTv;
    this.activationTillDateTv = activationTillDateTv;
    this.deductionHrsNoTv = deductionHrsNoTv;
    this.descriptionDetailsTv = descriptionDetailsTv;
    this.empSharePercentTv = empSharePercentTv;
    this.enrollOptionDetailTv = enrollOptionDetailTv;
    this.enrollmentFromDateTv = enrollmentFromDateTv;
    this.enrollmentToDateTv = enrollmentToDateTv;
    this.facilitySharePercentTv = facilitySharePercentTv;
    this.minEnrollWeekTv = minEnrollWeekTv;
    this.subscriptionAvgRateTv = subscriptionAvgRateTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params are not built
   * for any parent and nothing is attached.
   */
  @NonNull
  public static EligiblePlanDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligiblePlanDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passes false to the inflater so it returns the layout's own root instead of the parent; the
    // parent is still given so the root's layout params suit that parent type.
    final View root = inflater.inflate(R.layout.fragment_eligible_plan_details, parent, false);
    // Attaching happens here by hand; passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static EligiblePlanDetailsBinding bind(@NonNull final View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // named. For example, with deductionHrsNoTv and minEnrollWeekTv both absent, the break fires
      // at the third lookup while id equals R.id.deductionHrsNoTv.
      id = R.id.activationFromDateTv;
      final android.widget.TextView activationFromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (activationFromDateTv == null) {
        break missingId;
      }
      id = R.id.activationTillDateTv;
      final android.widget.TextView activationTillDateTv = ViewBindings.findChildViewById(rootView, id);
      if (activationTillDateTv == null) {
        break missingId;
      }
      id = R.id.deductionHrsNoTv;
      final android.widget.TextView deductionHrsNoTv = ViewBindings.findChildViewById(rootView, id);
      if (deductionHrsNoTv == null) {
        break missingId;
      }
      id = R.id.descriptionDetailsTv;
      final android.widget.TextView descriptionDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetailsTv == null) {
        break missingId;
      }
      id = R.id.empSharePercentTv;
      final android.widget.TextView empSharePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (empSharePercentTv == null) {
        break missingId;
      }
      id = R.id.enrollOptionDetailTv;
      final android.widget.TextView enrollOptionDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollOptionDetailTv == null) {
        break missingId;
      }
      id = R.id.enrollmentFromDateTv;
      final android.widget.TextView enrollmentFromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentFromDateTv == null) {
        break missingId;
      }
      id = R.id.enrollmentToDateTv;
      final android.widget.TextView enrollmentToDateTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentToDateTv == null) {
        break missingId;
      }
      id = R.id.facilitySharePercentTv;
      final android.widget.TextView facilitySharePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (facilitySharePercentTv == null) {
        break missingId;
      }
      id = R.id.minEnrollWeekTv;
      final android.widget.TextView minEnrollWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (minEnrollWeekTv == null) {
        break missingId;
      }
      id = R.id.subscriptionAvgRateTv;
      final android.widget.TextView subscriptionAvgRateTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAvgRateTv == null) {
        break missingId;
      }
      // Reached only after all eleven lookups succeed; the cast needs the layout's root element to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new EligiblePlanDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, activationFromDateTv, activationTillDateTv, deductionHrsNoTv, descriptionDetailsTv, empSharePercentTv, enrollOptionDetailTv, enrollmentFromDateTv, enrollmentToDateTv, facilitySharePercentTv, minEnrollWeekTv, subscriptionAvgRateTv);
    }
    // Turns the saved integer id into a name of the form package:id/entry; the label of the same
    // name above lives in a separate namespace, so this local does not clash with it.
    final String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and a layout that lacks a view
    // fails at bind time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
