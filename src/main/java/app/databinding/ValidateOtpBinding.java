/*
 * Binds the views of fragment_validate_otp, including the included navigation menu as its own
 * binding. inflate builds the layout and hands the root to bind, which looks up the twelve
 * children in order and throws on the first missing one. The constructor then stores them and
 * points eight more public fields at the same objects under other names. Because those extra
 * fields are references to the same views, not copies, state set through one name is seen through
 * the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.pelnora.otptextview.OtpTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_validate_otp.xml that its screen reads.
 */
public final class ValidateOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button didGetOtpBtn;

  @NonNull
  public final TextView emailOrPhoneLinkTv;

  @NonNull
  public final TextView emailOrPhoneTv;

  /**
   * Binding for the included navigation menu, built by NavigationMenuBinding.bind from the view
   * with id include.
   */
  @NonNull
  public final NavigationMenuBinding include;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final ConstraintLayout phoneOrEmailLinkLv;

  @NonNull
  public final Button resendOtpBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ViewFlipper viewFlipper1;

  @NonNull
  public final ViewFlipper viewFlipper2;

  @NonNull
  public final TextView wrongOtpTv;

  /** The same views under the names the screen's listeners use. */
  @NonNull
  public final ViewFlipper buttonSwitcher;

  /**
   * Same object as viewFlipper2, as is resendFlipper, so both names flip the same view.
   */
  @NonNull
  public final ViewFlipper resendSwitcher;

  @NonNull
  public final ViewFlipper resendFlipper;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button verifyButton;

  /**
   * Same Button object as didGetOtpBtn.
   */
  @NonNull
  public final Button resendTimerText;

  /**
   * Both resendText and resendCodeText refer to resendOtpBtn, so there are three names for that
   * one button.
   */
  @NonNull
  public final Button resendText;

  @NonNull
  public final Button resendCodeText;

  /**
   * Takes only the twelve looked-up views; each alias field is filled from one of these parameters
   * rather than passed in.
   */
  public ValidateOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button didGetOtpBtn, @NonNull TextView emailOrPhoneLinkTv, @NonNull TextView emailOrPhoneTv, @NonNull NavigationMenuBinding include, @NonNull OtpTextView otpView, @NonNull ConstraintLayout phoneOrEmailLinkLv, @NonNull Button resendOtpBtn, @NonNull Button submitBtn, @NonNull TextView titleTV, @NonNull ViewFlipper viewFlipper1, @NonNull ViewFlipper viewFlipper2, @NonNull TextView wrongOtpTv) {
    this.rootView = rootView;
    this.didGetOtpBtn = didGetOtpBtn;
    this.emailOrPhoneLinkTv = emailOrPhoneLinkTv;
    this.emailOrPhoneTv = emailOrPhoneTv;
    this.include = include;
    this.otpView = otpView;
    this.phoneOrEmailLinkLv = phoneOrEmailLinkLv;
    this.resendOtpBtn = resendOtpBtn;
    this.submitBtn = submitBtn;
    this.titleTV = titleTV;
    this.viewFlipper1 = viewFlipper1;
    this.viewFlipper2 = viewFlipper2;
    this.wrongOtpTv = wrongOtpTv;
    // These read the constructor parameters, not the fields, so their order relative to the
    // assignments above does not matter.
    this.buttonSwitcher = viewFlipper1;
    this.resendSwitcher = viewFlipper2;
    this.resendFlipper = viewFlipper2;
    this.errorText = wrongOtpTv;
    this.verifyButton = submitBtn;
    this.resendTimerText = didGetOtpBtn;
    this.resendText = resendOtpBtn;
    this.resendCodeText = resendOtpBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the layout root itself is returned for bind; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_validate_otp, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateOtpBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block, skips the return and reaches the throw, with id naming the
    // lookup that returned null; for example, a missing otpView breaks with id equal to
    // R.id.otpView.
    missingId: {
      id = R.id.didGetOtpBtn;
      Button didGetOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (didGetOtpBtn == null) break missingId;
      id = R.id.emailOrPhoneLinkTv;
      TextView emailOrPhoneLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneLinkTv == null) break missingId;
      id = R.id.emailOrPhoneTv;
      TextView emailOrPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneTv == null) break missingId;
      id = R.id.include;
      // Looked up as a plain View first, so a missing include is reported by this method with its
      // own id.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) break missingId;
      // Any exception thrown by the nested bind propagates from here unchanged; this method
      // neither catches nor renames it.
      NavigationMenuBinding include = NavigationMenuBinding.bind(includeView);
      id = R.id.otpView;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) break missingId;
      id = R.id.phoneOrEmailLinkLv;
      ConstraintLayout phoneOrEmailLinkLv = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrEmailLinkLv == null) break missingId;
      id = R.id.resendOtpBtn;
      Button resendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpBtn == null) break missingId;
      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) break missingId;
      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) break missingId;
      id = R.id.viewFlipper1;
      ViewFlipper viewFlipper1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper1 == null) break missingId;
      id = R.id.viewFlipper2;
      ViewFlipper viewFlipper2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper2 == null) break missingId;
      id = R.id.wrongOtpTv;
      TextView wrongOtpTv = ViewBindings.findChildViewById(rootView, id);
      if (wrongOtpTv == null) break missingId;
      // The cast requires the root to be a ConstraintLayout, else it throws ClassCastException.
      return new ValidateOtpBinding((ConstraintLayout) rootView, didGetOtpBtn, emailOrPhoneLinkTv, emailOrPhoneTv, include, otpView, phoneOrEmailLinkLv, resendOtpBtn, submitBtn, titleTV, viewFlipper1, viewFlipper2, wrongOtpTv);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
