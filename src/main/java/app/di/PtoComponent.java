/*
 * Pto feature component over the root component. One PtoRepository is built on the root's
 * ApiService and preference providers. createFactory maps PtoViewModel to it after the 13 shared
 * bindings, returning a new map and ViewModelFactory on each call.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dependents3.DependentViewModel;
import app.home.actions.ShiftViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.pto.PtoRepository;
import app.pto.PtoViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class PtoComponent implements PtoSubcomponent {

  /**
   * Root component read for the shared entries.
   */
  public final AppComponentImpl container;
  public final PtoRepository ptoRepository;

  public PtoComponent(final AppComponentImpl container) {
    this.container = container;
    // Owned by this component instance; the ApiService and PreferenceStore behind it are the
    // root's cached ones.
    this.ptoRepository =
        new PtoRepository(container.apiServiceProvider, container.preferenceStoreProvider);
  }

  public final ViewModelFactory createFactory() {
    // 14 = 13 shared + 1; presizing only.
    final ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(14);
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
    // Not a shared key, so buildOrThrow accepts it.
    builder.put(PtoViewModel.class, ptoRepository);
    final Map<Class<?>, Provider<?>> providers = builder.buildOrThrow();
    // Callers get a distinct factory per call.
    return new ViewModelFactory(providers);
  }
}
