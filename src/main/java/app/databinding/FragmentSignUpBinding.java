/*
 * Groups the sign-up screen's views in one object for the code that reads them. Unlike the other
 * bindings in this package it has no inflate or bind, so whoever constructs it must find each view
 * and pass it in.
 */
package app.databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_sign_up.xml that SignUpFragment reads
 * (SignUpFragment.createBinding builds it).
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is whatever the constructor was given, since no lookup here confirms
   * it.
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
  public final TextView havenAccountTv;

  @NonNull
  public final TextView signInLinkTv;

  @NonNull
  public final TextView synapsePrivacyPolicyTv;

  @NonNull
  public final TextView synapseTermsTv;

  public FragmentSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView melvovanPolicyTv,
      @NonNull TextView melvovanTermsTv, @NonNull Button continueBtn,
      @NonNull TextInputEditText emailOrPhone, @NonNull TextInputLayout emailOrPhoneLayout,
      @NonNull TextView havenAccountTv, @NonNull TextView signInLinkTv,
      @NonNull TextView synapsePrivacyPolicyTv, @NonNull TextView synapseTermsTv) {
    this.rootView = rootView;
    this.melvovanPolicyTv = melvovanPolicyTv;
    this.melvovanTermsTv = melvovanTermsTv;
    this.continueBtn = continueBtn;
    this.emailOrPhone = emailOrPhone;
    this.emailOrPhoneLayout = emailOrPhoneLayout;
    this.havenAccountTv = havenAccountTv;
    this.signInLinkTv = signInLinkTv;
    this.synapsePrivacyPolicyTv = synapsePrivacyPolicyTv;
    this.synapseTermsTv = synapseTermsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
