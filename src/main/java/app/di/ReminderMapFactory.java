/*
 * Builds a ViewModelFactory that adds a DependentsViewModel binding to the thirteen shared
 * bindings owned by the root component. The constructor wraps the component's ApiService provider
 * in that one local provider. Each createServiceMap call then builds a new immutable
 * fourteen-entry map and factory around it.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;

import app.api.ApiService;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dependents2.DependentsViewModel;
import app.dependents2.DependentsViewModelProvider;
import app.dependents3.DependentViewModel;
import ach.transactiondetails.TransactionDetailsViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.home.actions.ShiftViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class ReminderMapFactory implements ReminderProvider {
  public final AppComponentImpl component;
  /**
   * Created once in the constructor and reused by every factory this instance builds.
   */
  public final DependentsViewModelProvider reminderSource;

  public ReminderMapFactory(AppComponentImpl component) {
    this.component = component;
    Provider<ApiService> retrofitProvider = component.apiServiceProvider;
    reminderSource = new DependentsViewModelProvider(retrofitProvider);
  }

  public ViewModelFactory createServiceMap() {
    // Expected size 14 is the thirteen shared entries plus the local one. buildOrThrow throws on
    // any repeated class key.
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
    // app.dependents2.DependentsViewModel is a different class from
    // app.dependents3.DependentViewModel mapped above, so the two keys do not collide.
    builder.put(DependentsViewModel.class, reminderSource);
    return new ViewModelFactory(builder.buildOrThrow());
  }
}
