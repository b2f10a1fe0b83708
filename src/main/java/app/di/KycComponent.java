package app.di;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dependents3.DependentViewModel;
import app.feature.KycRepository;
import app.feature.KycViewModel;
import app.home.actions.ShiftViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.beltera.BelteRaViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

/**
 * The KYC repository is built once here and shared by every factory from createFactory.
 */
public final class KycComponent implements KycSubcomponent {

  public final AppComponent2 container;
  public final KycRepository kycRepository;

  public KycComponent(final AppComponent2 container) {
    this.container = container;
    this.kycRepository =
        new KycRepository(container.apiServiceProvider, container.preferenceStoreProvider);
  }

  public final ViewModelFactory createFactory() {
    // 14 = the 13 shared bindings plus KycViewModel at the end.
    final oc.e_2.a_2 builder = oc.e_2.b(14);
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
    builder.b(KycViewModel.class, kycRepository);
    final oc.i_2 providers = builder.a();
    return new ViewModelFactory(providers);
  }
}
