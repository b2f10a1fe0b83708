/*
 * Onboarding feature component over the root component. Its three repositories use the root's
 * AuthApi provider rather than the ApiService, and one also uses the preferences. createFactory
 * maps the phone login, signup-side AuthViewModel and signup view models to them after the 13
 * shared bindings. inject fills only the onboarding activity's base fields, leaving any factory to
 * be fetched through createFactory or viewModelFactory.
 */
package app.di;

import com.pelnora.melvovan.ui.onboarding.OnboardingActivity;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.auth.phone.PhoneAuthRepository;
import app.auth.phone.PhoneLoginViewModel;
import app.dependents3.DependentViewModel;
import app.home.actions.ShiftViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.signup.SignupRepository;
import app.signup.SignupViewModel;
import app.verification.OtpRepository;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class OnboardingComponent implements OnboardingSubcomponent {

  public final AppComponentImpl container;
  /**
   * Built from authApiProvider and preferenceStoreProvider; like the two below, it is owned by
   * this component instance.
   */
  public final PhoneAuthRepository phoneAuthRepository;
  public final OtpRepository otpVerificationRepository;
  public final SignupRepository signupRepository;

  public OnboardingComponent(final AppComponentImpl container) {
    this.container = container;
    this.phoneAuthRepository =
        new PhoneAuthRepository(container.authApiProvider, container.preferenceStoreProvider);
    // app.verification.OtpRepository, a different class from the root's otpRepository field, and a
    // separate instance per component.
    this.otpVerificationRepository = new OtpRepository(container.authApiProvider);
    this.signupRepository = new SignupRepository(container.authApiProvider);
  }

  public final ViewModelFactory createFactory() {
    // 16 = 13 shared + 3 onboarding entries; presizing only.
    final ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(16);
    builder.put(ShiftDetailsViewModel.class, container.shiftDetailsHandler);
    builder.put(PaymentDetailsViewModel.class, container.paymentDetailsRepository);
    builder.put(TransactionDetailsViewModel.class, container.transactionDetailsRepository);
    builder.put(CheckDetailsViewModel.class, container.holderProvider);
    builder.put(NotificationsViewModel.class, container.notificationsRepository);
    builder.put(ShiftViewModel.class, container.shiftRepository);
    builder.put(app.beltera.ShiftViewModel.class, container.belteRaRepository);
    builder.put(ValidateOtpViewModel.class, container.otpRepository);
    builder.put(ChangePasswordViewModel.class, container.changePasswordRepository);
    builder.put(DependentViewModel.class, container.historyDataRepository);
    builder.put(AuthViewModel.class, container.authRepository);
    builder.put(BrabeLiaViewModel.class, container.brabeLiaRepository);
    builder.put(ShowLocationViewModel.class, container.showLocationRepository);
    builder.put(PhoneLoginViewModel.class, phoneAuthRepository);
    // app.signup.AuthViewModel is a different class from the AuthViewModel key put above, so the
    // keys stay distinct for buildOrThrow; it maps to the verification repository.
    builder.put(app.signup.AuthViewModel.class, otpVerificationRepository);
    builder.put(SignupViewModel.class, signupRepository);
    final Map<Class<?>, Provider<?>> providers = builder.buildOrThrow();
    return new ViewModelFactory(providers);
  }

  @Override
  public final void inject(final OnboardingActivity activity) {
    // Only BaseActivity's two fields; unlike some other components' inject, no factory is written
    // here.
    container.injectBaseActivity(activity);
  }

  /** The name several screens ask the factory by; same as createFactory(). */
  public final ViewModelFactory viewModelFactory() {
    // A new map and factory on each call.
    return createFactory();
  }
}
