/*
 * Wraps the phone sign-in layout: inflate builds the view tree, and bind looks up each required
 * view and the included phone field, throwing with the first missing id's name if any is absent.
 * The phone field is itself a PhoneInputBinding built from the included view. The constructor also
 * fills three alias fields that point at the same phone field, continue button and flipper as the
 * primary fields, so code using either name works on the same objects.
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

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_sign_in_sign_up_with_phone.xml that the phone sign-in screen
 * reads; the phone field is the included layout_phone_field.
 */
public final class FragmentSignInSignUpWithPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other link-style TextViews are each bound under their own id and checked like
   * every other view.
   */
  @NonNull
  public final TextView melvovanPolicyTv;

  @NonNull
  public final TextView melvovanTermsTv;

  @NonNull
  public final TextView contactAdminLinkTv;

  @NonNull
  public final Button continueBtn;

  /**
   * A nested binding rather than a view, built in bind from the view found under R.id.phone_field.
   */
  @NonNull
  public final PhoneInputBinding phoneField;

  @NonNull
  public final TextView synapsePrivacyPolicyTv;

  @NonNull
  public final TextView synapseTermsTv;

  @NonNull
  public final TextView termsAndConditionTv;

  @NonNull
  public final ViewFlipper viewFlipper;

  /** The phone field, continue button and flipper under the names the screen's listeners use. */
  @NonNull
  public final PhoneInputBinding phoneInput;

  /**
   * Set to continueBtn in the constructor; the same Button under a second name.
   */
  @NonNull
  public final Button continueButton;

  /**
   * Declared as a ViewFlipper and set to viewFlipper, so it offers all of that type's methods
   * under this name.
   */
  @NonNull
  public final ViewFlipper viewAnimator;

  /**
   * Only stores references. The three alias fields take no arguments of their own; they copy the
   * primary references at the end.
   */
  public FragmentSignInSignUpWithPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView melvovanPolicyTv,
      @NonNull TextView melvovanTermsTv, @NonNull TextView contactAdminLinkTv,
      @NonNull Button continueBtn, @NonNull PhoneInputBinding phoneField,
      @NonNull TextView synapsePrivacyPolicyTv, @NonNull TextView synapseTermsTv,
      @NonNull TextView termsAndConditionTv, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.melvovanPolicyTv = melvovanPolicyTv;
    this.melvovanTermsTv = melvovanTermsTv;
    this.contactAdminLinkTv = contactAdminLinkTv;
    this.continueBtn = continueBtn;
    this.phoneField = phoneField;
    this.synapsePrivacyPolicyTv = synapsePrivacyPolicyTv;
    this.synapseTermsTv = synapseTermsTv;
    this.termsAndConditionTv = termsAndConditionTv;
    this.viewFlipper = viewFlipper;
    // Each alias gets the same reference as its primary field, so for example phoneInput ==
    // phoneField is always true.
    this.phoneInput = phoneField;
    this.continueButton = continueBtn;
    this.viewAnimator = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only this three-argument inflate; callers must pass a parent choice and an
   * attach flag.
   */
  @NonNull
  public static FragmentSignInSignUpWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives root layout params from it; attachToRoot false leaves the add to the
    // check below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_sign_up_with_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInSignUpWithPhoneBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break the message names the missing view.
    int id;
    missingId: {
      id = R.id.melvovanPolicyTv;
      TextView melvovanPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (melvovanPolicyTv == null) break missingId;
      id = R.id.melvovanTermsTv;
      TextView melvovanTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (melvovanTermsTv == null) break missingId;
      id = R.id.contactAdminLinkTv;
      TextView contactAdminLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (contactAdminLinkTv == null) break missingId;
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) break missingId;
      // The included field's id is phone_field, in a different style from the field name; the
      // lookup uses the id as written.
      id = R.id.phone_field;
      View phoneFieldView = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldView == null) break missingId;
      // Built only after the null check, so PhoneInputBinding.bind never gets a null view; checks
      // on the field's inner views happen there.
      PhoneInputBinding phoneField = PhoneInputBinding.bind(phoneFieldView);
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
      // Reached only when all nine lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentSignInSignUpWithPhoneBinding((ConstraintLayout) rootView, melvovanPolicyTv, melvovanTermsTv,
          contactAdminLinkTv, continueBtn, phoneField, synapsePrivacyPolicyTv, synapseTermsTv,
          termsAndConditionTv, viewFlipper);
    }
    // getResourceName turns the stored int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws as a NullPointerException; no binding with null fields is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
