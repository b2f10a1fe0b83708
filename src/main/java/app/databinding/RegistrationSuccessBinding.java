/*
 * Wraps an already inflated view and exposes its continue button; no inflate method exists here,
 * so callers inflate the layout themselves and pass its root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the continue button of layout/fragment_registration_success.xml.
 */
public final class RegistrationSuccessBinding implements ViewBinding {
  @NonNull
  public final Button continueBtn;

  @NonNull
  private final ConstraintLayout rootView;

  public RegistrationSuccessBinding(@NonNull Button continueBtn, @NonNull ConstraintLayout rootView) {
    this.continueBtn = continueBtn;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSuccessBinding bind(@NonNull View rootView) {
    // Only one view is required, so the id is checked directly instead of through a labeled block,
    // and the same id builds the error message.
    Button continueBtn = ViewBindings.findChildViewById(rootView, R.id.continueBtn);
    if (continueBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.continueBtn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Arguments go button first, root second, matching this constructor's order.
    return new RegistrationSuccessBinding(continueBtn, (ConstraintLayout) rootView);
  }
}
