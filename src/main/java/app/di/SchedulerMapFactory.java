package app.di;

import app.api.ApiService;
import app.banking.AddressViewModel;
import app.banking.debitcard.DebitCardDetailsViewModel;
import app.banking.debitcard.DebitCardDetailsViewModelProvider;
import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dependents3.DependentViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.mode.ModeViewModelProvider;
import app.notifications.NotificationsViewModel;
import app.beltera.ShiftViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.shiftlist.ShiftListViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

/**
 * Adds debit-card details and AddressViewModel bindings to the 13 shared view-model entries.
 */
public final class SchedulerMapFactory implements SchedulerProvider {
  public final ApplicationComponent component;
  public final DebitCardDetailsViewModelProvider timerService;
  public final ModeViewModelProvider clockSource;

  public SchedulerMapFactory(ApplicationComponent component) {
    this.component = component;
    tk.d_2<ApiService> retrofitProvider = component.apiServiceProvider;
    timerService = new DebitCardDetailsViewModelProvider(retrofitProvider);
    // Built with 1 and bound to AddressViewModel; CoreMapFactory builds the same class with 0 and
    // binds it to ModeViewModel.
    clockSource = new ModeViewModelProvider(retrofitProvider, 1);
  }

  public ViewModelFactory createServiceMap() {
    // 15 equals the entries added below: 13 shared plus the two built in the constructor.
    oc.e_2.a_2 builder = oc.e_2.b(15);
    builder.b(ShiftDetailsViewModel.class, component.shiftDetailsViewModelProvider);
    builder.b(PaymentDetailsViewModel.class, component.paymentDetailsViewModelProvider);
    builder.b(TransactionDetailsViewModel.class, component.transactionDetailsViewModelProvider);
    builder.b(CheckDetailsViewModel.class, component.checkDetailsViewModelProvider);
    builder.b(NotificationsViewModel.class, component.notificationsViewModelProvider);
    builder.b(ShiftViewModel.class, component.shiftViewModelProvider);
    builder.b(ShiftListViewModel.class, component.shiftListViewModelProvider);
    builder.b(ValidateOtpViewModel.class, component.validateOtpViewModelProvider);
    builder.b(ChangePasswordViewModel.class, component.changePasswordViewModelProvider);
    builder.b(DependentViewModel.class, component.dependentViewModelProvider);
    builder.b(AuthViewModel.class, component.authViewModelProvider);
    builder.b(BrabeLiaViewModel.class, component.brabeLiaViewModelProvider);
    builder.b(ShowLocationViewModel.class, component.showLocationViewModelProvider);
    builder.b(DebitCardDetailsViewModel.class, timerService);
    builder.b(AddressViewModel.class, clockSource);
    return new ViewModelFactory(builder.a());
  }
}
