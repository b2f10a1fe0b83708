/*
 * Wraps the inflated sign-in layout so callers reach its views through final fields instead of
 * repeated id lookups. The object comes from inflate, which inflates R.layout.fragment_sign_in and
 * then calls bind, or from bind alone on a root that is already inflated. bind finds ten required
 * views and passes them to the constructor. The constructor also stores the input field, its
 * layout, the continue button and the flipper under second names, so each pair of names points to
 * one view object. Once built, the object holds no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_sign_in.xml that the email sign-in screen reads.
 */
public final class SignInBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the root view to ConstraintLayout, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView melvovanPolicyTv;

  @NonNull
  public final TextView melvovanTermsTv;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextInputEditText emailOrPhone;

  @NonNull
  public final TextInputLayout emailOrPhoneLayout;

  @NonNull
  public final TextView phoneLinkTv;

  @NonNull
  public final TextView synapsePrivacyPolicyTv;

  @NonNull
  public final TextView synapseTermsTv;

  @NonNull
  public final TextView termsAndConditionTv;

  @NonNull
  public final ViewFlipper viewFlipper;

  /** The same views under the names the screen's listeners use. */
  @NonNull
  public final TextInputEditText emailInput;

  /**
   * A third reference to emailOrPhone, alongside emailInput, so text set or read through any of
   * the three names acts on one field.
   */
  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ViewFlipper switcher;

  public SignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView melvovanPolicyTv, @NonNull TextView melvovanTermsTv, @NonNull Button continueBtn, @NonNull TextInputEditText emailOrPhone, @NonNull TextInputLayout emailOrPhoneLayout, @NonNull TextView phoneLinkTv, @NonNull TextView synapsePrivacyPolicyTv, @NonNull TextView synapseTermsTv, @NonNull TextView termsAndConditionTv, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.melvovanPolicyTv = melvovanPolicyTv;
    this.melvovanTermsTv = melvovanTermsTv;
    this.continueBtn = continueBtn;
    this.emailOrPhone = emailOrPhone;
    this.emailOrPhoneLayout = emailOrPhoneLayout;
    this.phoneLinkTv = phoneLinkTv;
    this.synapsePrivacyPolicyTv = synapsePrivacyPolicyTv;
    this.synapseTermsTv = synapseTermsTv;
    this.termsAndConditionTv = termsAndConditionTv;
    this.viewFlipper = viewFlipper;
    // These five assignments reuse the constructor arguments rather than holding separate views,
    // so a second name cannot drift from its first.
    this.emailInput = emailOrPhone;
    this.emailField = emailOrPhone;
    this.emailLayout = emailOrPhoneLayout;
    this.submitButton = continueBtn;
    this.switcher = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root takes layout params from the
    // parent without being added to it. Attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if continueBtn is absent, the message names R.id.continueBtn and the seven views
    // after it are never searched.
    int id;
    missingId: {
      id = R.id.melvovanPolicyTv;
      TextView melvovanPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (melvovanPolicyTv == null) break missingId;
      id = R.id.melvovanTermsTv;
      TextView melvovanTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (melvovanTermsTv == null) break missingId;
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) break missingId;
      id = R.id.emailOrPhone;
      TextInputEditText emailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhone == null) break missingId;
      id = R.id.emailOrPhoneLayout;
      TextInputLayout emailOrPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneLayout == null) break missingId;
      id = R.id.phoneLinkTv;
      TextView phoneLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneLinkTv == null) break missingId;
      id = R.id.synapsePrivacyPolicyTv;
      TextView synapsePrivacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (synapsePrivacyPolicyTv == null) break missingId;
      id = R.id.synapseTermsTv;
      TextView synapseTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (synapseTermsTv == null) break missingId;
      id = R.id.termsAndConditionTv;
      TextView termsAndConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionTv == null) break missingId;
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) break missingId;
      // Reached only when all ten lookups returned a view.
      return new SignInBinding((ConstraintLayout) rootView, melvovanPolicyTv, melvovanTermsTv, continueBtn, emailOrPhone, emailOrPhoneLayout, phoneLinkTv, synapsePrivacyPolicyTv, synapseTermsTv, termsAndConditionTv, viewFlipper);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
