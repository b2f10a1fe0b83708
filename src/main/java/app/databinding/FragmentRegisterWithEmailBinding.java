/*
 * Inflates layout/fragment_register_with_email.xml and collects its email, password and
 * confirm-password fields, their layouts, a ViewFlipper, the submit button and three text views
 * into one ViewBinding. Control runs from inflate to bind to the constructor. inflate builds the
 * view tree, and bind finds each required child by id and stops at the first one absent. The
 * constructor stores the found views plus two alias fields. getRoot returns the ScrollView that
 * bind received as its root.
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
 * Holds the views of layout/fragment_register_with_email.xml that the code reads.
 */
public final class FragmentRegisterWithEmailBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot; bind casts the view it is given to ScrollView,
   * so the layout's root must be one.
   */
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText confirmPasswordEditText;

  /**
   * The name says viewAnimator, but the type is ViewFlipper, which shows one child at a time; bind
   * finds it under R.id.viewAnimator.
   */
  @NonNull
  public final android.widget.ViewFlipper viewAnimator;

  @NonNull
  public final android.widget.Button submitBtn;

  @NonNull
  public final android.widget.TextView termsText;

  @NonNull
  public final android.widget.TextView privacyText;

  @NonNull
  public final android.widget.TextView signInText;

  /** The email and password fields under the names the sign-up click listener reads. */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordInput;

  /**
   * Arguments are positional and must come in the order bind passes them; the six text-field
   * arguments share two types, so swapping emailEditText with passwordEditText, say, still
   * compiles and binds the wrong views.
   */
  public FragmentRegisterWithEmailBinding(@NonNull final android.widget.ScrollView rootView, @NonNull final com.google.android.material.textfield.TextInputLayout emailInputLayout, @NonNull final com.google.android.material.textfield.TextInputEditText emailEditText, @NonNull final com.google.android.material.textfield.TextInputLayout passwordInputLayout, @NonNull final com.google.android.material.textfield.TextInputEditText passwordEditText, @NonNull final com.google.android.material.textfield.TextInputLayout confirmPasswordInputLayout, @NonNull final com.google.android.material.textfield.TextInputEditText confirmPasswordEditText, @NonNull final android.widget.ViewFlipper viewAnimator, @NonNull final android.widget.Button submitBtn, @NonNull final android.widget.TextView termsText, @NonNull final android.widget.TextView privacyText, @NonNull final android.widget.TextView signInText) {
    this.rootView = rootView;
    this.emailInputLayout = emailInputLayout;
    this.emailEditText = emailEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordEditText = passwordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.viewAnimator = viewAnimator;
    this.submitBtn = submitBtn;
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.signInText = signInText;
    // Both aliases point at views already stored above, so the binding holds no more distinct
    // views than the constructor received; text or listeners set through emailInput show up on
    // emailEditText, because they are one object.
    this.emailInput = emailEditText;
    this.passwordInput = passwordEditText;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and has no parent from which to build
   * its LayoutParams.
   */
  @NonNull
  public static FragmentRegisterWithEmailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterWithEmailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than parent
    // and uses parent only to build the root's LayoutParams; attaching, when asked, is done by
    // addView below, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_register_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentRegisterWithEmailBinding bind(@NonNull final View rootView) {
    // id is declared outside the labeled block and set before every lookup, so after a break out
    // of the block it still holds the id of the lookup that returned null.
    int id;
    // Leaving this block by break is the failure path; the return at its end is reached only when
    // all eleven lookups found their view.
    missingId: {
      id = R.id.emailInputLayout;
      final com.google.android.material.textfield.TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }
      id = R.id.emailEditText;
      final com.google.android.material.textfield.TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }
      id = R.id.passwordInputLayout;
      final com.google.android.material.textfield.TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }
      id = R.id.passwordEditText;
      final com.google.android.material.textfield.TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }
      id = R.id.confirmPasswordInputLayout;
      final com.google.android.material.textfield.TextInputLayout confirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }
      id = R.id.confirmPasswordEditText;
      final com.google.android.material.textfield.TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }
      id = R.id.viewAnimator;
      final android.widget.ViewFlipper viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }
      id = R.id.submitBtn;
      final android.widget.Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      id = R.id.termsText;
      final android.widget.TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }
      id = R.id.privacyText;
      final android.widget.TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }
      id = R.id.signInText;
      final android.widget.TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }
      // The cast to ScrollView comes after all lookups, so a layout whose root is another type
      // fails here with ClassCastException rather than with the missing-id message.
      return new FragmentRegisterWithEmailBinding((android.widget.ScrollView) rootView, emailInputLayout, emailEditText, passwordInputLayout, passwordEditText, confirmPasswordInputLayout, confirmPasswordEditText, viewAnimator, submitBtn, termsText, privacyText, signInText);
    }
    // getResourceName turns the numeric id into its full resource name; for a missing signInText
    // the text ends in id/signInText, so the message names the view rather than a raw number.
    final String missingId = rootView.getResources().getResourceName(id);
    // Neither bind nor inflate returns null: callers get a complete binding or this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
