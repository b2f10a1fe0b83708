package app.di;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dependents3.DependentViewModel;
import app.history.HistoryRepository;
import app.home.actions.ShiftViewModel;
import app.listeners4.CymeVioRepository;
import app.listeners4.CymeVioViewModel;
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
 * Its repositories are built once in the constructor, so every factory returned by createFactory
 * shares the same instances.
 */
public final class CymeVioComponent implements MissedPunchesComponent {

  public final AppComponent2 container;
  public final CymeVioRepository sharedProvider;
  public final HistoryRepository dataProvider;

  public CymeVioComponent(final AppComponent2 container) {
    this.container = container;
    this.sharedProvider = new CymeVioRepository(container.apiServiceProvider);
    this.dataProvider = new HistoryRepository(container.nurseApiProvider);
  }

  public final ViewModelFactory createFactory() {
    // 14 matches the entries added below: the 13 bindings every feature component repeats, then
    // this feature's own.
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
    // Each view-model class is registered once per builder. This is the only entry not taken from
    // the root component.
    builder.b(CymeVioViewModel.class, sharedProvider);
    final oc.i_2 providers = builder.a();
    return new ViewModelFactory(providers);
  }
}
