/*
 * Binds the email login form: inflate builds fragment_login_with_email and passes its root to
 * bind, which finds fifteen child views by id and calls the main constructor. The main constructor
 * stores them and also fills four alias fields, etEmail, tilEmail, etPassword and tilPassword,
 * with the same email and password field and layout objects. A second constructor takes thirteen
 * views in another order, finds the sign-up row and both terms-and-policy rows on the root itself,
 * and delegates to the main one. Bind throws a NullPointerException naming the first missing id.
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
 * Holds the views of layout/fragment_login_with_email.xml that the code reads.
 */
public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The layout that wraps the email field; tilEmail holds this same object.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  /**
   * The email input itself; etEmail holds this same object, so text read through either name is
   * the same.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText email;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText password;

  @NonNull
  public final android.widget.Button forgetPassword;

  /**
   * Kept as a ViewFlipper, so bind requires a view of that class under R.id.viewFlipper, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.Button login;

  @NonNull
  public final android.widget.LinearLayout signup;

  @NonNull
  public final android.widget.TextView signupBtn;

  @NonNull
  public final android.widget.LinearLayout melvovanTermsAndPolicy;

  @NonNull
  public final android.widget.TextView melvovanTermsTv;

  @NonNull
  public final android.widget.TextView melvovanPolicyTv;

  @NonNull
  public final android.widget.LinearLayout synapseTermsAndPolicy;

  @NonNull
  public final android.widget.TextView synapseTermsTv;

  @NonNull
  public final android.widget.TextView synapsePrivacyPolicyTv;

  /** The email and password fields under the names the focus listeners use. */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etEmail;

  /**
   * Same object as emailLayout, set in the main constructor; an error shown through tilEmail
   * appears on the email field's layout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilEmail;

  /**
   * Same object as password, and tilPassword below is the same object as passwordLayout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPassword;

  /**
   * The main constructor, used by bind and by the second constructor. Its parameters follow bind's
   * lookup order, and several share a type, such as the two TextInputLayouts and the text views,
   * so swapped arguments still compile but put views in the wrong fields.
   */
  public LoginFormBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final com.google.android.material.textfield.TextInputLayout emailLayout, @NonNull final com.google.android.material.textfield.TextInputEditText email, @NonNull final com.google.android.material.textfield.TextInputLayout passwordLayout, @NonNull final com.google.android.material.textfield.TextInputEditText password, @NonNull final android.widget.Button forgetPassword, @NonNull final android.widget.ViewFlipper viewFlipper, @NonNull final android.widget.Button login, @NonNull final android.widget.LinearLayout signup, @NonNull final android.widget.TextView signupBtn, @NonNull final android.widget.LinearLayout melvovanTermsAndPolicy, @NonNull final android.widget.TextView melvovanTermsTv, @NonNull final android.widget.TextView melvovanPolicyTv, @NonNull final android.widget.LinearLayout synapseTermsAndPolicy, @NonNull final android.widget.TextView synapseTermsTv, @NonNull final android.widget.TextView synapsePrivacyPolicyTv) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.email = email;
    this.passwordLayout = passwordLayout;
    this.password = password;
    this.forgetPassword = forgetPassword;
    this.viewFlipper = viewFlipper;
    this.login = login;
    this.signup = signup;
    this.signupBtn = signupBtn;
    this.melvovanTermsAndPolicy = melvovanTermsAndPolicy;
    this.melvovanTermsTv = melvovanTermsTv;
    this.melvovanPolicyTv = melvovanPolicyTv;
    this.synapseTermsAndPolicy = synapseTermsAndPolicy;
    this.synapseTermsTv = synapseTermsTv;
    this.synapsePrivacyPolicyTv = synapsePrivacyPolicyTv;
    // The aliases are set from the same arguments, not looked up again, so each pair always points
    // at one view and a change through either name shows on screen.
    this.etEmail = email;
    this.tilEmail = emailLayout;
    this.etPassword = password;
    this.tilPassword = passwordLayout;
  }

  /**
   * Takes the views in the order the screen passes them; the others are looked up by id.
   */
  public LoginFormBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView melvovanPolicyTv, @NonNull final android.widget.TextView melvovanTermsTv, @NonNull final com.google.android.material.textfield.TextInputEditText email, @NonNull final com.google.android.material.textfield.TextInputLayout emailLayout, @NonNull final android.widget.Button forgetPassword, @NonNull final android.widget.Button login, @NonNull final com.google.android.material.textfield.TextInputEditText password, @NonNull final com.google.android.material.textfield.TextInputLayout passwordLayout, @NonNull final android.widget.TextView signupBtn, @NonNull final android.widget.TextView synapsePrivacyPolicyTv, @NonNull final android.widget.TextView synapseTermsTv, @NonNull final android.widget.ViewFlipper viewFlipper) {
    // Reorders the thirteen arguments into the main constructor's order and fills the three
    // missing containers with rootView.findViewById for R.id.signup and the two terms-and-policy
    // ids. rootView must already hold those views when this runs. Because it delegates, this path
    // sets the four aliases too.
    this(rootView, emailLayout, email, passwordLayout, password, forgetPassword, viewFlipper, login, rootView.findViewById(R.id.signup), signupBtn, rootView.findViewById(R.id.melvovanTermsAndPolicy), melvovanTermsTv, melvovanPolicyTv, rootView.findViewById(R.id.synapseTermsAndPolicy), synapseTermsTv, synapsePrivacyPolicyTv);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false returns the form's own root, which bind needs; it is
    // added to parent by hand only when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_login_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LoginFormBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups follow field order, emailLayout first and synapsePrivacyPolicyTv last, and id is set
    // before each one. If password and signup are both missing, the message names password, since
    // it is checked earlier.
    missingId: {
      id = R.id.emailLayout;
      final com.google.android.material.textfield.TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.email;
      final com.google.android.material.textfield.TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.passwordLayout;
      final com.google.android.material.textfield.TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.password;
      final com.google.android.material.textfield.TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      id = R.id.forgetPassword;
      final android.widget.Button forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.login;
      final android.widget.Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }
      // The sign-up row is looked up as a LinearLayout, separate from signupBtn inside the chain;
      // a view of another class under this id throws ClassCastException instead of reaching the
      // null check.
      id = R.id.signup;
      final android.widget.LinearLayout signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }
      id = R.id.signupBtn;
      final android.widget.TextView signupBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupBtn == null) {
        break missingId;
      }
      id = R.id.melvovanTermsAndPolicy;
      final android.widget.LinearLayout melvovanTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (melvovanTermsAndPolicy == null) {
        break missingId;
      }
      id = R.id.melvovanTermsTv;
      final android.widget.TextView melvovanTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (melvovanTermsTv == null) {
        break missingId;
      }
      id = R.id.melvovanPolicyTv;
      final android.widget.TextView melvovanPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (melvovanPolicyTv == null) {
        break missingId;
      }
      id = R.id.synapseTermsAndPolicy;
      final android.widget.LinearLayout synapseTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (synapseTermsAndPolicy == null) {
        break missingId;
      }
      id = R.id.synapseTermsTv;
      final android.widget.TextView synapseTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (synapseTermsTv == null) {
        break missingId;
      }
      id = R.id.synapsePrivacyPolicyTv;
      final android.widget.TextView synapsePrivacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (synapsePrivacyPolicyTv == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginFormBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, emailLayout, email, passwordLayout, password, forgetPassword, viewFlipper, login, signup, signupBtn, melvovanTermsAndPolicy, melvovanTermsTv, melvovanPolicyTv, synapseTermsAndPolicy, synapseTermsTv, synapsePrivacyPolicyTv);
    }
    // Runs only after a break; id holds the failed id, and getResourceName gives its full resource
    // name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
