/*
 * Binds the W-9 certification layout. bind looks up the proceed button, the terms checkbox and the
 * ViewFlipper in that order and stores them with the LinearLayout root. The first absent id stops
 * the lookups and raises an exception naming it. Two getters return proceedBtn and viewFlipper
 * under other names, so both names refer to one view each.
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
 * Holds the views of layout/fragment_w9_certifications.xml that the code reads, in its constructor's order.
 */
public final class FragmentW9CertificationsBinding implements ViewBinding {
  /**
   * Public here, so the root can be read directly as well as through getRoot; both give the same
   * object.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button proceedBtn;

  @NonNull
  public final android.widget.CheckBox termsAndPrivacyCb;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  public FragmentW9CertificationsBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.Button proceedBtn, @NonNull final android.widget.CheckBox termsAndPrivacyCb, @NonNull final android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.proceedBtn = proceedBtn;
    this.termsAndPrivacyCb = termsAndPrivacyCb;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentW9CertificationsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the layout root as the returned view; the attach below needs a non-null parent
    // whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_w9_certifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentW9CertificationsBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the view that was not found.
    missingId: {
      id = R.id.proceedBtn;
      final android.widget.Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }
      id = R.id.termsAndPrivacyCb;
      final android.widget.CheckBox termsAndPrivacyCb = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacyCb == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // The LinearLayout cast happens only after all three views are found.
      return new FragmentW9CertificationsBinding((android.widget.LinearLayout) rootView, proceedBtn, termsAndPrivacyCb, viewFlipper);
    }
    // For example, if termsAndPrivacyCb is absent, the message ends with the resource name of
    // R.id.termsAndPrivacyCb.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /* Views under the names the W-9 observers use. */

  @NonNull
  public android.widget.Button getSubmitButton() {
    // Same object as proceedBtn, so a listener or enabled state set through either name reaches
    // the one button.
    return proceedBtn;
  }

  @NonNull
  public android.widget.ViewFlipper getContentFlipper() {
    // Same object as viewFlipper; the displayed child changes for both names together.
    return viewFlipper;
  }
}
