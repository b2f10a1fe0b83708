package app.di;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.auth.phone.PhoneAuthRepository;
import app.auth.phone.PhoneLoginViewModel;
import app.dependents3.DependentViewModel;
import app.home.actions.ShiftViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.beltera.BelteRaViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.signup.SignupRepository;
import app.signup.SignupViewModel;
import app.verification.OtpRepository;
import app.verification.OtpViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

/**
 * Onboarding bindings sit on top of the 13 shared ones. Its three repositories live as long as
 * this component.
 */
public final class OnboardingComponent implements OnboardingComponent2 {

  public final AppComponent2 container;
  public final PhoneAuthRepository phoneAuthRepository;
  public final OtpRepository otpVerificationRepository;
  public final SignupRepository signupRepository;

  /**
   * All three repositories read authApiProvider from the root component. The root creates it in
   * its constructor, before any feature component can exist.
   */
  public OnboardingComponent(final AppComponent2 container) {
    this.container = container;
    this.phoneAuthRepository =
        new PhoneAuthRepository(container.authApiProvider, container.preferenceStoreProvider);
    this.otpVerificationRepository = new OtpRepository(container.authApiProvider);
    this.signupRepository = new SignupRepository(container.authApiProvider);
  }

  public final ViewModelFactory createFactory() {
    // 16 = 13 shared bindings plus the three onboarding view models registered last. Keep this in
    // step when adding or removing an entry.
    final oc.e_2.a_2 builder = oc.e_2.b(16);
    builder.b(ShiftDetailsViewModel.class, container.shiftDetailsHandler);
    builder.b(PaymentDetailsViewModel.class, container.paymentDetailsRepository);
    builder.b(TransactionDetailsViewModel.class, container.transactionDetailsRepository);
    builder.b(CheckDetailsViewModel.class, container.holderProvider);
    builder.b(NotificationsViewModel.class, container.notificationsRepository);
    builder.b(ShiftViewModel.class, container.shiftRepository);
    builder.b(BelteRaViewModel.class, container.belteRaRepository);
    builder.b(ValidateOtpViewModel.class, container.otpRepository);
    builder.b(ChangePasswordViewModel.class, container.changePasswordRepository);
    builder.b(DependentViewModel.class, container.historyDataRepository);
    builder.b(AuthViewModel.class, container.authRepository);
    builder.b(BrabeLiaViewModel.class, container.brabeLiaRepository);
    builder.b(ShowLocationViewModel.class, container.showLocationRepository);
    builder.b(PhoneLoginViewModel.class, phoneAuthRepository);
    builder.b(OtpViewModel.class, otpVerificationRepository);
    builder.b(SignupViewModel.class, signupRepository);
    final oc.i_2 providers = builder.a();
    return new ViewModelFactory(providers);
  }
}
