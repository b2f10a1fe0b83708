/*
 * Binds the form screen of layout/fragment_kyc1.xml under a NestedScrollView root. It covers first
 * name, last name, email and dob inputs with three TextInputLayouts, a phone field wrapped in its
 * own PhoneInputBinding, a next button, a ComposeView named errorComposeView, a ViewFlipper and a
 * details container. Only the three-argument inflate exists; it inflates detached, optionally
 * attaches, and calls bind. bind resolves each id in order, wraps the phone field's view with
 * PhoneInputBinding.bind, and throws naming the first missing id. The getters at the end only give
 * extra names for the same fields and hold no state of their own.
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
 * Holds the views of layout/fragment_kyc1.xml that the code reads, in its constructor's order.
 */
public final class Kyc1FragmentBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the same NestedScrollView.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dob;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText email;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout firstNameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText lastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout lastNameLayout;

  @NonNull
  public final android.widget.Button nextBtn;

  /**
   * A nested binding rather than a view; its own members give access to what lies inside the
   * phoneField view.
   */
  @NonNull
  public final app.databinding.PhoneInputBinding phoneField;

  /**
   * Held as the ViewFlipper itself; which child it shows is controlled through the flipper's own
   * methods.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /**
   * Thirteen arguments in the same order as the fields; bind passes them in that order, so
   * reordering here means reordering the call at the end of bind.
   */
  public Kyc1FragmentBinding(@NonNull final androidx.core.widget.NestedScrollView rootView, @NonNull final androidx.constraintlayout.widget.ConstraintLayout detailsLayout, @NonNull final com.google.android.material.textfield.TextInputEditText dob, @NonNull final com.google.android.material.textfield.TextInputEditText email, @NonNull final com.google.android.material.textfield.TextInputLayout emailLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final com.google.android.material.textfield.TextInputEditText firstName, @NonNull final com.google.android.material.textfield.TextInputLayout firstNameLayout, @NonNull final com.google.android.material.textfield.TextInputEditText lastName, @NonNull final com.google.android.material.textfield.TextInputLayout lastNameLayout, @NonNull final android.widget.Button nextBtn, @NonNull final app.databinding.PhoneInputBinding phoneField, @NonNull final android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.dob = dob;
    this.email = email;
    this.emailLayout = emailLayout;
    this.errorComposeView = errorComposeView;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.nextBtn = nextBtn;
    this.phoneField = phoneField;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Kyc1FragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so bind always receives the inflated
    // root itself; attaching is a separate addView, and attachToParent true with a null parent
    // throws there.
    final View root = inflater.inflate(R.layout.fragment_kyc1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static Kyc1FragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.detailsLayout;
      final androidx.constraintlayout.widget.ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.dob;
      final com.google.android.material.textfield.TextInputEditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }
      id = R.id.email;
      final com.google.android.material.textfield.TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.emailLayout;
      final com.google.android.material.textfield.TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.firstName;
      final com.google.android.material.textfield.TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }
      id = R.id.firstNameLayout;
      final com.google.android.material.textfield.TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }
      id = R.id.lastName;
      final com.google.android.material.textfield.TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }
      id = R.id.lastNameLayout;
      final com.google.android.material.textfield.TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }
      id = R.id.nextBtn;
      final android.widget.Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }
      // phoneField is found as a plain View first because the value stored is the
      // PhoneInputBinding built from it.
      id = R.id.phoneField;
      final View phoneFieldView = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldView == null) {
        break missingId;
      }
      // Anything thrown inside PhoneInputBinding.bind propagates from here before viewFlipper is
      // checked, and so does not go through the missingId message below.
      final app.databinding.PhoneInputBinding phoneField = app.databinding.PhoneInputBinding.bind(phoneFieldView);
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new Kyc1FragmentBinding((androidx.core.widget.NestedScrollView) rootView, detailsLayout, dob, email, emailLayout, errorComposeView, firstName, firstNameLayout, lastName, lastNameLayout, nextBtn, phoneField, viewFlipper);
    }
    // id holds the last id assigned before the break, for example R.id.nextBtn if every view from
    // detailsLayout through lastNameLayout was found but the button was not.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /* The views under the names the step-1 listeners use. */

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getFirstNameEt() {
    return firstName;
  }

  /**
   * Returns the same TextInputEditText as getFirstNameEt; both are names for firstName.
   */
  @NonNull
  public com.google.android.material.textfield.TextInputEditText getFirstNameInput() {
    return firstName;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getFirstNameTil() {
    return firstNameLayout;
  }

  /**
   * getFirstFieldLayout, getSecondFieldLayout and getThirdFieldLayout map in that order to
   * firstNameLayout, emailLayout and lastNameLayout, so the second field is the email layout and
   * the third is the last-name layout.
   */
  @NonNull
  public com.google.android.material.textfield.TextInputLayout getFirstFieldLayout() {
    return firstNameLayout;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getSecondFieldLayout() {
    return emailLayout;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getThirdFieldLayout() {
    return lastNameLayout;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getLastNameEt() {
    return lastName;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getLastNameInput() {
    return lastName;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getEmailEt() {
    return email;
  }

  /**
   * Returns the email input under another name; getEmailEt and getIdNumberInput give the same
   * TextInputEditText.
   */
  @NonNull
  public com.google.android.material.textfield.TextInputEditText getIdNumberInput() {
    return email;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getDobEt() {
    return dob;
  }

  /**
   * getPhoneInput and getFourthFieldContainer both return the stored PhoneInputBinding, not the
   * raw phoneField view.
   */
  @NonNull
  public PhoneInputBinding getPhoneInput() {
    return phoneField;
  }

  @NonNull
  public PhoneInputBinding getFourthFieldContainer() {
    return phoneField;
  }
}
