/*
 * Inflates or wraps the fragment_add_address layout and exposes eleven views below its root: two
 * buttons, five address edit texts, two text-input layouts and a ViewFlipper. bind looks them up
 * one by one in a fixed order and stops at the first id it cannot find, naming it in a
 * NullPointerException. The constructor also fills seven more fields as second names for views it
 * already holds, so each of those refers to the same object as its source field and no extra
 * lookups are made.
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
 * Holds the views of layout/fragment_add_address.xml that the code reads.
 */
public final class AddAddressBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button addAddressBtn;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText cityET;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText countryET;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText stateET;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetLine1ET;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetLine1TIL;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetLine2TIL;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetOptionalET;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText zipCodeET;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetLine1Input;

  /**
   * Same object as streetOptionalET.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetLine2Input;

  /**
   * Same object as streetLine1TIL.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetLineLayout;

  /**
   * Same object as streetLine2TIL.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout secondInputLayout;

  /**
   * Same object as continueBtn, so a listener set through either name lands on one button.
   */
  @NonNull
  public final android.widget.Button submitButton;

  /**
   * Same object as viewFlipper; switching its child through either name changes the one flipper.
   */
  @NonNull
  public final android.widget.ViewFlipper progressAnimator;

  /**
   * A third name for streetLine1ET, besides streetLine1Input.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetLineEditText;

  /**
   * Takes the root and eleven looked-up views; the seven alias fields are not parameters and are
   * filled from these.
   */
  public AddAddressBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button addAddressBtn, @NonNull com.google.android.material.textfield.TextInputEditText cityET, @NonNull android.widget.Button continueBtn, @NonNull com.google.android.material.textfield.TextInputEditText countryET, @NonNull com.google.android.material.textfield.TextInputEditText stateET, @NonNull com.google.android.material.textfield.TextInputEditText streetLine1ET, @NonNull com.google.android.material.textfield.TextInputLayout streetLine1TIL, @NonNull com.google.android.material.textfield.TextInputLayout streetLine2TIL, @NonNull com.google.android.material.textfield.TextInputEditText streetOptionalET, @NonNull android.widget.ViewFlipper viewFlipper, @NonNull com.google.android.material.textfield.TextInputEditText zipCodeET) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.cityET = cityET;
    this.continueBtn = continueBtn;
    this.countryET = countryET;
    this.stateET = stateET;
    this.streetLine1ET = streetLine1ET;
    this.streetLine1TIL = streetLine1TIL;
    this.streetLine2TIL = streetLine2TIL;
    this.streetOptionalET = streetOptionalET;
    this.viewFlipper = viewFlipper;
    this.zipCodeET = zipCodeET;
    // The alias fields are set from the parameters, not from fresh lookups, so each is the same
    // view object as its source field.
    this.streetLine1Input = streetLine1ET;
    this.streetLine2Input = streetOptionalET;
    this.streetLineLayout = streetLine1TIL;
    this.secondInputLayout = streetLine2TIL;
    this.submitButton = continueBtn;
    this.progressAnimator = viewFlipper;
    // streetLine1ET is given two aliases here, streetLine1Input above and streetLineEditText, so
    // three fields point to one edit text.
    this.streetLineEditText = streetLine1ET;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is a separate, optional step.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static AddAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; for example, if both cityET and zipCodeET are absent, the break
      // happens at cityET and the message names only that id.
      id = R.id.addAddressBtn;
      // The result type comes from the variable, so a view with this id of another type fails with
      // ClassCastException rather than the missing-view message.
      android.widget.Button addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }
      id = R.id.cityET;
      com.google.android.material.textfield.TextInputEditText cityET = ViewBindings.findChildViewById(rootView, id);
      if (cityET == null) {
        break missingId;
      }
      id = R.id.continueBtn;
      android.widget.Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.countryET;
      com.google.android.material.textfield.TextInputEditText countryET = ViewBindings.findChildViewById(rootView, id);
      if (countryET == null) {
        break missingId;
      }
      id = R.id.stateET;
      com.google.android.material.textfield.TextInputEditText stateET = ViewBindings.findChildViewById(rootView, id);
      if (stateET == null) {
        break missingId;
      }
      id = R.id.streetLine1ET;
      com.google.android.material.textfield.TextInputEditText streetLine1ET = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1ET == null) {
        break missingId;
      }
      id = R.id.streetLine1TIL;
      com.google.android.material.textfield.TextInputLayout streetLine1TIL = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1TIL == null) {
        break missingId;
      }
      id = R.id.streetLine2TIL;
      com.google.android.material.textfield.TextInputLayout streetLine2TIL = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2TIL == null) {
        break missingId;
      }
      id = R.id.streetOptionalET;
      com.google.android.material.textfield.TextInputEditText streetOptionalET = ViewBindings.findChildViewById(rootView, id);
      if (streetOptionalET == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.zipCodeET;
      com.google.android.material.textfield.TextInputEditText zipCodeET = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeET == null) {
        break missingId;
      }
      // Only reached after all eleven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new AddAddressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addAddressBtn, cityET, continueBtn, countryET, stateET, streetLine1ET, streetLine1TIL, streetLine2TIL, streetOptionalET, viewFlipper, zipCodeET);
    }
    // The id still holds the lookup that broke out and is turned into its full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
