/*
 * Builds the ViewModelFactory for the debit card screens. It holds the thirteen shared component
 * bindings plus DebitCardDetailsViewModel and AddressViewModel providers, both built once in the
 * constructor from the ApiService provider. createServiceMap and viewModelFactory both return a
 * new factory over a new immutable map. inject hands such a factory to the physical card fragment
 * through its setter, and getAppComponent exposes the root component.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;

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
import app.home.actions.ShiftViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class SchedulerMapFactory implements SchedulerProvider {
  public final AppComponentImpl component;
  public final DebitCardDetailsViewModelProvider timerService;
  /**
   * Despite the field name, this is the provider behind AddressViewModel in the map.
   */
  public final ModeViewModelProvider clockSource;

  public SchedulerMapFactory(AppComponentImpl component) {
    this.component = component;
    Provider<ApiService> retrofitProvider = component.apiServiceProvider;
    timerService = new DebitCardDetailsViewModelProvider(retrofitProvider);
    // ModeViewModelProvider with id 1 serves AddressViewModel here, whereas CoreMapFactory's id 0
    // instance serves home.HomeViewModel.
    clockSource = new ModeViewModelProvider(retrofitProvider, 1);
  }

  public ViewModelFactory createServiceMap() {
    // Fifteen puts: the thirteen shared entries plus two local ones. buildOrThrow throws
    // IllegalArgumentException on any repeated key.
    ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(15);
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
    builder.put(DebitCardDetailsViewModel.class, timerService);
    builder.put(AddressViewModel.class, clockSource);
    return new ViewModelFactory(builder.buildOrThrow());
  }

  /** The root component, under the name DebitCardActivity reads it by. */
  public AppComponentImpl getAppComponent() {
    return component;
  }

  /** The debit card screens' view-model factory (a new map on each call). */
  public ViewModelFactory viewModelFactory() {
    return createServiceMap();
  }

  /** Gives the physical card screen the factory its AddressViewModel is built by. */
  public void inject(
      com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card.PhysicalDebitCardFragment fragment) {
    // Each inject call passes a newly built factory; no factory is kept on this instance.
    fragment.setFactory(createServiceMap());
  }
}
