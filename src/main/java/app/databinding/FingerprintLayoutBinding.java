/*
 * Binds the fingerprint and PIN screen under a FrameLayout root. Its views are a container, a
 * details layout, a name label, an OtpTextView for the code, an eye-icon frame with a
 * password-toggle image, forgot-PIN and "or" labels, a fingerprint button, and an error
 * ComposeView. bind resolves the ten views by their snake_case ids in order and builds the binding
 * only when all are present.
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
 * Holds the views of layout/fingerprint_layout.xml that the code reads.
 */
public final class FingerprintLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A separate field from the root: getRoot returns rootView, while this one comes from the id
   * lookup for container.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.LinearLayout detailsLayout;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final com.pelnora.otptextview.OtpTextView otpView;

  /**
   * Typed FrameLayout, with passwordToggle held as a separate ImageView; bind needs both ids
   * present.
   */
  @NonNull
  public final android.widget.FrameLayout eyeIcon;

  @NonNull
  public final android.widget.ImageView passwordToggle;

  @NonNull
  public final android.widget.TextView forgotPinTv;

  @NonNull
  public final android.widget.TextView orTv;

  @NonNull
  public final android.widget.Button authenticateWithFingerprint;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Stores the ten views and the root with no checks.
   */
  public FingerprintLayoutBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final android.widget.FrameLayout container, @NonNull final android.widget.LinearLayout detailsLayout, @NonNull final android.widget.TextView nameTv, @NonNull final com.pelnora.otptextview.OtpTextView otpView, @NonNull final android.widget.FrameLayout eyeIcon, @NonNull final android.widget.ImageView passwordToggle, @NonNull final android.widget.TextView forgotPinTv, @NonNull final android.widget.TextView orTv, @NonNull final android.widget.Button authenticateWithFingerprint, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.container = container;
    this.detailsLayout = detailsLayout;
    this.nameTv = nameTv;
    this.otpView = otpView;
    this.eyeIcon = eyeIcon;
    this.passwordToggle = passwordToggle;
    this.forgotPinTv = forgotPinTv;
    this.orTv = orTv;
    this.authenticateWithFingerprint = authenticateWithFingerprint;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so the FrameLayout root is returned; attachToParent true then needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.fingerprint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FingerprintLayoutBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Ids here are snake_case while the fields are camelCase, so renaming a field does not
      // change which id is looked up; for example, nameTv comes from R.id.name_tv.
      id = R.id.container;
      final android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.details_layout;
      final android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.name_tv;
      final android.widget.TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      // The result is cast to OtpTextView at assignment, so a view with id otp_view of another
      // class throws ClassCastException rather than reaching the missing-view path.
      id = R.id.otp_view;
      final com.pelnora.otptextview.OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      id = R.id.eye_icon;
      final android.widget.FrameLayout eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }
      id = R.id.password_toggle;
      final android.widget.ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }
      id = R.id.forgot_pin_tv;
      final android.widget.TextView forgotPinTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPinTv == null) {
        break missingId;
      }
      id = R.id.or_tv;
      final android.widget.TextView orTv = ViewBindings.findChildViewById(rootView, id);
      if (orTv == null) {
        break missingId;
      }
      id = R.id.authenticate_with_fingerprint;
      final android.widget.Button authenticateWithFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (authenticateWithFingerprint == null) {
        break missingId;
      }
      id = R.id.error_compose_view;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // All ten views were found; the layout's root element must be a FrameLayout for this cast.
      return new FingerprintLayoutBinding((android.widget.FrameLayout) rootView, container, detailsLayout, nameTv, otpView, eyeIcon, passwordToggle, forgotPinTv, orTv, authenticateWithFingerprint, errorComposeView);
    }
    // With forgot_pin_tv absent, for example, the first six lookups succeed and id is
    // R.id.forgot_pin_tv here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
