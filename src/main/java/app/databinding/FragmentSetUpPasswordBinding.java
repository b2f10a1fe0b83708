/*
 * Groups the password-setup screen's two password fields, their layouts, the continue button, a
 * ViewFlipper and a nested NavigationMenuBinding under a ConstraintLayout root. The constructor
 * stores the eight views passed in, then fills eight more fields that point at the same objects.
 * As a result, each alias resolves to one of five views: the first field, its layout, the second
 * field, its layout, or the flipper.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_set_up_password.xml that SetUpPasswordFragment reads
 * (SetUpPasswordFragment.createBinding builds it). Its helpers know it as SetPasswordBinding.
 */
public final class FragmentSetUpPasswordBinding implements ViewBinding {
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText enterPasswordEt;

  @NonNull
  public final TextInputEditText reEnterPasswordEt;

  @NonNull
  public final TextInputLayout enterPasswordTIL;

  @NonNull
  public final TextInputLayout reEnterPasswordTIL;

  /**
   * The binding of an included layout, kept whole, so its views are reached through include rather
   * than held as fields here.
   */
  @NonNull
  public final NavigationMenuBinding include;

  /** The same views under the names the screen's listeners and observers use. */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText confirmPasswordEdit;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final ViewFlipper switcher;

  /**
   * rootView is the third argument, not the first. enterPasswordEt and reEnterPasswordEt share a
   * type, as do the two TextInputLayouts, so passing either pair swapped compiles and leaves every
   * alias pointing at the wrong field.
   */
  public FragmentSetUpPasswordBinding(@NonNull Button continueBtn, @NonNull ViewFlipper viewFlipper,
      @NonNull ConstraintLayout rootView, @NonNull TextInputEditText enterPasswordEt,
      @NonNull TextInputEditText reEnterPasswordEt, @NonNull TextInputLayout enterPasswordTIL,
      @NonNull TextInputLayout reEnterPasswordTIL, @NonNull NavigationMenuBinding include) {
    this.continueBtn = continueBtn;
    this.viewFlipper = viewFlipper;
    this.rootView = rootView;
    this.enterPasswordEt = enterPasswordEt;
    this.reEnterPasswordEt = reEnterPasswordEt;
    this.enterPasswordTIL = enterPasswordTIL;
    this.reEnterPasswordTIL = reEnterPasswordTIL;
    this.include = include;
    // Three names for the first field and two for its layout; reading passwordInput or etPassword
    // gives the same text, because both are enterPasswordEt.
    this.passwordInput = enterPasswordEt;
    this.passwordEdit = enterPasswordEt;
    this.etPassword = enterPasswordEt;
    this.passwordInputLayout = enterPasswordTIL;
    this.passwordLayout = enterPasswordTIL;
    this.confirmPasswordEdit = reEnterPasswordEt;
    this.confirmPasswordLayout = reEnterPasswordTIL;
    this.switcher = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
