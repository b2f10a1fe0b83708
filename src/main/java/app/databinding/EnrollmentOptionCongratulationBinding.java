/*
 * Binds the enrollment congratulation screen under a LinearLayout root: a subtitle, the benefit's
 * name and price, and two buttons. inflate always ends in bind, which looks the five views up in
 * order and either builds the binding or throws, naming the first view it could not find.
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
 * Holds the views of layout/fragment_enrollment_option_congratulation.xml that the code reads.
 */
public final class EnrollmentOptionCongratulationBinding implements ViewBinding {
  /**
   * A LinearLayout because bind casts the root to that type; getRoot returns this object.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView congratsSubTitleTv;

  @NonNull
  public final android.widget.TextView benefitNameTv;

  @NonNull
  public final android.widget.TextView benefitPriceTv;

  @NonNull
  public final android.widget.Button addDependentBtn;

  @NonNull
  public final android.widget.Button backToBenefitBtn;

  /**
   * Plain assignment; the fields are only guaranteed non-null when the views come from bind.
   */
  public EnrollmentOptionCongratulationBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView congratsSubTitleTv, @NonNull final android.widget.TextView benefitNameTv, @NonNull final android.widget.TextView benefitPriceTv, @NonNull final android.widget.Button addDependentBtn, @NonNull final android.widget.Button backToBenefitBtn) {
    this.rootView = rootView;
    this.congratsSubTitleTv = congratsSubTitleTv;
    this.benefitNameTv = benefitNameTv;
    this.benefitPriceTv = benefitPriceTv;
    this.addDependentBtn = addDependentBtn;
    this.backToBenefitBtn = backToBenefitBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not built for any parent and nothing is attached.
   */
  @NonNull
  public static EnrollmentOptionCongratulationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollmentOptionCongratulationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so the result is the LinearLayout root itself; attachToParent true then
    // adds it to parent, which must be non-null.
    final View root = inflater.inflate(R.layout.fragment_enrollment_option_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static EnrollmentOptionCongratulationBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Order matters only for the error. If benefitPriceTv and backToBenefitBtn are both absent,
      // the break fires at the third lookup and benefitPriceTv is the one named.
      id = R.id.congratsSubTitleTv;
      final android.widget.TextView congratsSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (congratsSubTitleTv == null) {
        break missingId;
      }
      id = R.id.benefitNameTv;
      final android.widget.TextView benefitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitNameTv == null) {
        break missingId;
      }
      id = R.id.benefitPriceTv;
      final android.widget.TextView benefitPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitPriceTv == null) {
        break missingId;
      }
      id = R.id.addDependentBtn;
      final android.widget.Button addDependentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDependentBtn == null) {
        break missingId;
      }
      id = R.id.backToBenefitBtn;
      final android.widget.Button backToBenefitBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToBenefitBtn == null) {
        break missingId;
      }
      // All five views were found; the cast throws ClassCastException if the layout's root element
      // is not a LinearLayout.
      return new EnrollmentOptionCongratulationBinding((android.widget.LinearLayout) rootView, congratsSubTitleTv, benefitNameTv, benefitPriceTv, addDependentBtn, backToBenefitBtn);
    }
    // id still holds the failed lookup's id here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
