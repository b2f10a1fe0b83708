package app.di;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.api.ApiService;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dependents3.DependentViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.beltera.ShiftViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.reimbursement3.ReimbursementViewModel;
import app.reimbursement3.ReimbursementViewModelProvider;
import app.shiftlist.ShiftListViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

/**
 * Same 13 shared bindings as the other map factories, with ReimbursementViewModel as the only
 * extra entry.
 */
public final class PartialServiceMapFactory implements ActivityComponent2 {
  public final ApplicationComponent component;
  public final ReimbursementViewModelProvider syncProvider;

  public PartialServiceMapFactory(ApplicationComponent component) {
    this.component = component;
    tk.d_2<ApiService> retrofitProvider = component.apiServiceProvider;
    // Made once here and shared by every map this instance builds.
    syncProvider = new ReimbursementViewModelProvider(retrofitProvider);
  }

  public ViewModelFactory createServiceMap() {
    // 14 is the count of entries added below: 13 shared plus ReimbursementViewModel.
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
    builder.b(ReimbursementViewModel.class, syncProvider);
    return new ViewModelFactory(builder.a());
  }
}
