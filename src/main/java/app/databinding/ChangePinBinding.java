/*
 * Wraps one inflated change_pin layout: inflate loads it, bind looks up eleven required children
 * by id in a fixed order, and the constructor stores them in final fields. A failed lookup leaves
 * the labelled block and throws with the resource name of that id. The four getters at the end
 * return fields already held, under other names, so callers may use either name. Nothing is cached
 * or shared between instances.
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
 * Holds the views of layout/change_pin.xml that the code reads.
 */
public final class ChangePinBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout detailsLayout;

  /**
   * Three OtpTextView fields are bound from otp_view_existing, otp_view1 and otp_view2; the
   * getters below expose otpViewExisting and otpView1, while otpView2 is reached only through its
   * field.
   */
  @NonNull
  public final com.pelnora.otptextview.OtpTextView otpViewExisting;

  @NonNull
  public final android.widget.ImageView eyeIconExisting;

  @NonNull
  public final com.pelnora.otptextview.OtpTextView otpView1;

  @NonNull
  public final android.widget.ImageView eyeIcon1;

  @NonNull
  public final com.pelnora.otptextview.OtpTextView otpView2;

  @NonNull
  public final android.widget.ImageView eyeIcon2;

  @NonNull
  public final android.widget.TextView errorTv;

  @NonNull
  public final android.widget.ViewFlipper buttonAnimator;

  @NonNull
  public final android.widget.Button changePinBtn;

  /**
   * A ComposeView, so Compose content can be placed inside this view-based layout; bind requires
   * it like every other child.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Stores each argument in the field of the same name, one to one, with no aliasing.
   */
  public ChangePinBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final android.widget.LinearLayout detailsLayout, @NonNull final com.pelnora.otptextview.OtpTextView otpViewExisting, @NonNull final android.widget.ImageView eyeIconExisting, @NonNull final com.pelnora.otptextview.OtpTextView otpView1, @NonNull final android.widget.ImageView eyeIcon1, @NonNull final com.pelnora.otptextview.OtpTextView otpView2, @NonNull final android.widget.ImageView eyeIcon2, @NonNull final android.widget.TextView errorTv, @NonNull final android.widget.ViewFlipper buttonAnimator, @NonNull final android.widget.Button changePinBtn, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.otpViewExisting = otpViewExisting;
    this.eyeIconExisting = eyeIconExisting;
    this.otpView1 = otpView1;
    this.eyeIcon1 = eyeIcon1;
    this.otpView2 = otpView2;
    this.eyeIcon2 = eyeIcon2;
    this.errorTv = errorTv;
    this.buttonAnimator = buttonAnimator;
    this.changePinBtn = changePinBtn;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePinBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so nothing is attached and the root's XML
    // layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePinBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, and the add happens below; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    final View root = inflater.inflate(R.layout.change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ChangePinBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the id whose lookup
      // returned null; for example, with details_layout present but otp_view_existing absent, the
      // message names otp_view_existing and no later id is checked.
      id = R.id.details_layout;
      final android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.otp_view_existing;
      final com.pelnora.otptextview.OtpTextView otpViewExisting = ViewBindings.findChildViewById(rootView, id);
      if (otpViewExisting == null) {
        break missingId;
      }
      id = R.id.eye_icon_existing;
      final android.widget.ImageView eyeIconExisting = ViewBindings.findChildViewById(rootView, id);
      if (eyeIconExisting == null) {
        break missingId;
      }
      id = R.id.otp_view1;
      final com.pelnora.otptextview.OtpTextView otpView1 = ViewBindings.findChildViewById(rootView, id);
      if (otpView1 == null) {
        break missingId;
      }
      id = R.id.eye_icon1;
      final android.widget.ImageView eyeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon1 == null) {
        break missingId;
      }
      id = R.id.otp_view2;
      final com.pelnora.otptextview.OtpTextView otpView2 = ViewBindings.findChildViewById(rootView, id);
      if (otpView2 == null) {
        break missingId;
      }
      id = R.id.eye_icon2;
      final android.widget.ImageView eyeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon2 == null) {
        break missingId;
      }
      id = R.id.error_tv;
      final android.widget.TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }
      id = R.id.button_animator;
      final android.widget.ViewFlipper buttonAnimator = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimator == null) {
        break missingId;
      }
      id = R.id.change_pin_btn;
      final android.widget.Button changePinBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePinBtn == null) {
        break missingId;
      }
      id = R.id.error_compose_view;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Reached only when all eleven lookups return non-null; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ChangePinBinding((android.widget.FrameLayout) rootView, detailsLayout, otpViewExisting, eyeIconExisting, otpView1, eyeIcon1, otpView2, eyeIcon2, errorTv, buttonAnimator, changePinBtn, errorComposeView);
    }
    // getResourceName turns the integer id into its resource name, so the message reads as the
    // view's name rather than a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /* The views under the names the change-PIN listeners use. */

  @NonNull
  public com.pelnora.otptextview.OtpTextView getOldPinView() {
    // Returns the same object as otpViewExisting.
    return otpViewExisting;
  }

  @NonNull
  public com.pelnora.otptextview.OtpTextView getNewPinView() {
    // Returns otpView1, not otpView2.
    return otpView1;
  }

  @NonNull
  public android.widget.ImageView getEyeIcon() {
    // Returns eyeIconExisting; eyeIcon1 and eyeIcon2 have no getter.
    return eyeIconExisting;
  }

  @NonNull
  public android.widget.Button getChangePinButton() {
    // Returns changePinBtn itself, so a listener set through this getter is set on changePinBtn.
    return changePinBtn;
  }
}
