/*
 * Holds the views of the OTP screen, whose root is a ScrollView. The constructor stores ten child
 * views and then points six more fields at some of them, so several names lead to one view.
 * verifyButton and actionButton are both verifyOtpBtn, errorText is wrongOtpTv, and buttonSwitcher
 * is viewFlipper. etOTP is timerTv, and groupLoading is llResend.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.pelnora.otptextview.OtpTextView;

/**
 * Holds the views of layout/fragment_otp.xml that OtpFragment reads (OtpFragment.createBinding
 * builds it).
 */
public final class OtpFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView changeNumberTv;

  @NonNull
  public final Group llResend;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView resendOtpTv;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final Button verifyOtpBtn;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView wrongOtpTv;

  /** The same views under the names the screen's observers and listeners use. */
  @NonNull
  public final Button verifyButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ViewFlipper buttonSwitcher;

  /** The resend countdown text. */
  @NonNull
  public final TextView etOTP;

  /** The resend group, shown once a new code may be requested. */
  @NonNull
  public final Group groupLoading;

  /**
   * The caller finds each view and passes it in. Nothing here checks the views beyond the NonNull
   * annotations, which tools read but the runtime does not enforce.
   */
  public OtpFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView backImg,
      @NonNull TextView changeNumberTv, @NonNull Group llResend, @NonNull OtpTextView otpView,
      @NonNull TextView phoneNumberTv, @NonNull TextView resendOtpTv, @NonNull TextView timerTv,
      @NonNull Button verifyOtpBtn, @NonNull ViewFlipper viewFlipper, @NonNull TextView wrongOtpTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.changeNumberTv = changeNumberTv;
    this.llResend = llResend;
    this.otpView = otpView;
    this.phoneNumberTv = phoneNumberTv;
    this.resendOtpTv = resendOtpTv;
    this.timerTv = timerTv;
    this.verifyOtpBtn = verifyOtpBtn;
    this.viewFlipper = viewFlipper;
    this.wrongOtpTv = wrongOtpTv;
    // These are shared objects, and a View keeps a single click listener. A listener set through
    // verifyButton therefore replaces one set through actionButton or verifyOtpBtn, and the
    // reverse.
    this.verifyButton = verifyOtpBtn;
    this.actionButton = verifyOtpBtn;
    this.errorText = wrongOtpTv;
    this.buttonSwitcher = viewFlipper;
    this.etOTP = timerTv;
    this.groupLoading = llResend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
