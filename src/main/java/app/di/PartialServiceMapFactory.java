/*
 * Builds a ViewModelFactory that adds a ReimbursementViewModel binding to the thirteen shared
 * bindings owned by the root component. The constructor wraps the component's ApiService provider
 * in the reimbursement provider once. Each createServiceMap call puts all fourteen entries into a
 * new immutable map and wraps it in a new factory.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.api.ApiService;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dependents3.DependentViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.home.actions.ShiftViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.reimbursement3.ReimbursementViewModel;
import app.reimbursement3.ReimbursementViewModelProvider;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class PartialServiceMapFactory implements ActivityComponent2 {
  public final AppComponentImpl component;
  /**
   * Created once in the constructor and shared by every factory this instance builds.
   */
  public final ReimbursementViewModelProvider syncProvider;

  public PartialServiceMapFactory(AppComponentImpl component) {
    this.component = component;
    Provider<ApiService> retrofitProvider = component.apiServiceProvider;
    syncProvider = new ReimbursementViewModelProvider(retrofitProvider);
  }

  public ViewModelFactory createServiceMap() {
    // Expected size 14 is the thirteen component entries plus the reimbursement entry. A repeated
    // key makes buildOrThrow throw IllegalArgumentException.
    ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(14);
    builder.put(ShiftDetailsViewModel.class, component.shiftDetailsHandler);
    builder.put(PaymentDetailsViewModel.class, component.paymentDetailsRepository);
    builder.put(TransactionDetailsViewModel.class, component.transactionDetailsRepository);
    builder.put(CheckDetailsViewModel.class, component.holderProvider);
    builder.put(NotificationsViewModel.class, component.notificationsRepository);
    builder.put(ShiftViewModel.class, component.shiftRepository);
    builder.put(app.beltera.ShiftViewModel.class, component.belteRaRepository);
    builder.put(ValidateOtpViewModel.class, component.otpRepository);
    builder.put(ChangePasswordViewModel.class, component.changePasswordRepository);
    builder.put(DependentViewModel.class, component.historyDataRepository);
    builder.put(AuthViewModel.class, component.authRepository);
    builder.put(BrabeLiaViewModel.class, component.brabeLiaRepository);
    builder.put(ShowLocationViewModel.class, component.showLocationRepository);
    builder.put(ReimbursementViewModel.class, syncProvider);
    // Each call yields a distinct factory object, even though the providers it maps to are
    // unchanged.
    return new ViewModelFactory(builder.buildOrThrow());
  }
}
