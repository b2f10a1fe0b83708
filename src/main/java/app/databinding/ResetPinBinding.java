/*
 * Binds the reset-PIN screen: two OtpTextView fields, each with an eye ImageView, an error
 * TextView, an error ComposeView, a submit button, a ViewFlipper and an inner ConstraintLayout.
 * inflate inflates the layout and passes its root to bind. bind finds the nine child views by id
 * and hands them, with the root cast to ConstraintLayout, to the constructor. The four getters
 * return the first OTP field, the first eye icon, the button and the flipper under other names.
 * The second field and icon are reachable only through their public fields. rootView is a public
 * field here as well as the value of getRoot.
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
 * Holds the views of layout/fragment_reset_pin.xml that the code reads, in its constructor's order.
 */
public final class ResetPinBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.TextView errorTv;

  @NonNull
  public final android.widget.ImageView eyeIcon1;

  @NonNull
  public final android.widget.ImageView eyeIcon2;

  @NonNull
  public final com.pelnora.otptextview.OtpTextView otpView1;

  @NonNull
  public final com.pelnora.otptextview.OtpTextView otpView2;

  @NonNull
  public final android.widget.Button resetPinBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout resetPinLayout;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /**
   * Stores the ten views as given; nothing is checked or derived.
   */
  public ResetPinBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.TextView errorTv, @NonNull final android.widget.ImageView eyeIcon1, @NonNull final android.widget.ImageView eyeIcon2, @NonNull final com.pelnora.otptextview.OtpTextView otpView1, @NonNull final com.pelnora.otptextview.OtpTextView otpView2, @NonNull final android.widget.Button resetPinBtn, @NonNull final androidx.constraintlayout.widget.ConstraintLayout resetPinLayout, @NonNull final android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.errorComposeView = errorComposeView;
    this.errorTv = errorTv;
    this.eyeIcon1 = eyeIcon1;
    this.eyeIcon2 = eyeIcon2;
    this.otpView1 = otpView1;
    this.otpView2 = otpView2;
    this.resetPinBtn = resetPinBtn;
    this.resetPinLayout = resetPinLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPinBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the root take layout params from the
    // parent. With attachToParent true, the parent must be non-null, since addView is called on
    // it. There is no one-argument overload, so every caller states the parent and the flag.
    final View root = inflater.inflate(R.layout.fragment_reset_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ResetPinBinding bind(@NonNull final View rootView) {
    // Each lookup assigns id first, so on a break id names the view that was not found. Example:
    // if errorComposeView and errorTv exist but eyeIcon1 does not, the block breaks with id equal
    // to R.id.eyeIcon1, and the lookups from eyeIcon2 onward never run.
    int id;
    missingId: {
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.errorTv;
      final android.widget.TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }
      id = R.id.eyeIcon1;
      final android.widget.ImageView eyeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon1 == null) {
        break missingId;
      }
      id = R.id.eyeIcon2;
      final android.widget.ImageView eyeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon2 == null) {
        break missingId;
      }
      id = R.id.otpView1;
      final com.pelnora.otptextview.OtpTextView otpView1 = ViewBindings.findChildViewById(rootView, id);
      if (otpView1 == null) {
        break missingId;
      }
      id = R.id.otpView2;
      final com.pelnora.otptextview.OtpTextView otpView2 = ViewBindings.findChildViewById(rootView, id);
      if (otpView2 == null) {
        break missingId;
      }
      id = R.id.resetPinBtn;
      final android.widget.Button resetPinBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPinBtn == null) {
        break missingId;
      }
      id = R.id.resetPinLayout;
      final androidx.constraintlayout.widget.ConstraintLayout resetPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPinLayout == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // The root is not looked up by id but cast. A root of another type throws ClassCastException
      // instead of the missing-view message.
      return new ResetPinBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, errorComposeView, errorTv, eyeIcon1, eyeIcon2, otpView1, otpView2, resetPinBtn, resetPinLayout, viewFlipper);
    }
    // getResourceName maps the numeric id back to its resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /* The views under the names the reset-PIN listeners use: the new PIN's field and eye, the
     submit button and its progress flipper. */

  @NonNull
  public com.pelnora.otptextview.OtpTextView getOtpView() {
    // Returns the same object as the public otpView1 field; otpView2 has no getter.
    return otpView1;
  }

  @NonNull
  public android.widget.ImageView getEyeIcon() {
    // Returns eyeIcon1; eyeIcon2 is reached only through its field.
    return eyeIcon1;
  }

  @NonNull
  public android.widget.Button getSubmitButton() {
    return resetPinBtn;
  }

  @NonNull
  public android.widget.ViewFlipper getStateAnimator() {
    // Returns the viewFlipper field itself, so flipping it through either name moves the same
    // view.
    return viewFlipper;
  }
}
