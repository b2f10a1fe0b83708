/*
 * Binds the final KYC step: a container, a terms-and-privacy checkbox with its policy text, a
 * ViewFlipper, a submit button and a ComposeView for errors, under a FrameLayout root. inflate
 * builds the fragment_kyc4 layout and passes it to bind, which resolves the six child ids in order
 * and throws on the first absent one. Two getters at the end return the checkbox and the button
 * under other names, as the same instances the fields hold.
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
 * Holds the views of layout/fragment_kyc4.xml that the code reads.
 */
public final class FragmentKyc4Binding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final android.widget.CheckBox termsAndPrivacyCb;

  @NonNull
  public final android.widget.TextView policyTerms;

  @NonNull
  public final android.widget.ViewFlipper viewAnimator;

  @NonNull
  public final android.widget.Button submitBtn;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Stores the references only. Going through bind is what ensures each one was actually found
   * under the root.
   */
  public FragmentKyc4Binding(@NonNull final android.widget.FrameLayout rootView, @NonNull final android.widget.LinearLayout mainContainer, @NonNull final android.widget.CheckBox termsAndPrivacyCb, @NonNull final android.widget.TextView policyTerms, @NonNull final android.widget.ViewFlipper viewAnimator, @NonNull final android.widget.Button submitBtn, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.termsAndPrivacyCb = termsAndPrivacyCb;
    this.policyTerms = policyTerms;
    this.viewAnimator = viewAnimator;
    this.submitBtn = submitBtn;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKyc4Binding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the inflater drops the root's layout_ attributes and the caller
    // places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKyc4Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_kyc4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentKyc4Binding bind(@NonNull final View rootView) {
    // The layout ids use underscores, such as terms_and_privacy_cb, while the fields use camel
    // case. A renamed id must change here as well as in the layout, or the R.id reference no
    // longer compiles.
    int id;
    missingId: {
      id = R.id.main_container;
      final android.widget.LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      id = R.id.terms_and_privacy_cb;
      final android.widget.CheckBox termsAndPrivacyCb = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacyCb == null) {
        break missingId;
      }
      id = R.id.policy_terms;
      final android.widget.TextView policyTerms = ViewBindings.findChildViewById(rootView, id);
      if (policyTerms == null) {
        break missingId;
      }
      // The flipper's id is view_animator although its type is ViewFlipper. The lookup goes by id,
      // so the type only has to match the XML element.
      id = R.id.view_animator;
      final android.widget.ViewFlipper viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }
      id = R.id.submit_btn;
      final android.widget.Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      id = R.id.error_compose_view;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Needs a FrameLayout root; any other root type throws ClassCastException here.
      return new FragmentKyc4Binding((android.widget.FrameLayout) rootView, mainContainer, termsAndPrivacyCb, policyTerms, viewAnimator, submitBtn, errorComposeView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /* Views under the names the step-4 listeners use. */

  @NonNull
  public android.widget.CheckBox getCheckBox() {
    // Returns the same CheckBox as termsAndPrivacyCb, so checked state read through either name is
    // identical.
    return termsAndPrivacyCb;
  }

  @NonNull
  public android.widget.Button getSubmitButton() {
    // Same Button instance as submitBtn. A View holds one click listener, so a listener set
    // through either name replaces one set through the other.
    return submitBtn;
  }
}
