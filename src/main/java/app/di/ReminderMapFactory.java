package app.di;

import app.api.ApiService;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dependents2.DependentsViewModel;
import app.dependents2.DependentsViewModelProvider;
import app.dependents3.DependentViewModel;
import ach.transactiondetails.TransactionDetailsViewModel;
import app.brabelia.BrabeLiaViewModel;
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
 * Adds DependentsViewModel to the 13 shared entries; the shared DependentViewModel is a separate
 * key.
 */
public final class ReminderMapFactory implements ReminderProvider {
  public final ApplicationComponent component;
  public final DependentsViewModelProvider reminderSource;

  public ReminderMapFactory(ApplicationComponent component) {
    this.component = component;
    tk.d_2<ApiService> retrofitProvider = component.apiServiceProvider;
    // Built once per factory and reused across createServiceMap calls.
    reminderSource = new DependentsViewModelProvider(retrofitProvider);
  }

  public ViewModelFactory createServiceMap() {
    // 14 is 13 shared entries plus DependentsViewModel.
    oc.e_2.a_2 builder = oc.e_2.b(14);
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
    builder.b(DependentsViewModel.class, reminderSource);
    return new ViewModelFactory(builder.a());
  }
}
