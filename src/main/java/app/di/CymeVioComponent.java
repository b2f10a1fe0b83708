/*
 * Missed-punches component, created by ScreenComponentFactory over the root component. It builds a
 * CymeVioRepository on the root's ApiService and a HistoryRepository on its Api. createFactory
 * joins them with the root's 13 shared bindings plus a punch editor provider. The inject methods
 * write a new factory into the missed-punches activity and fragment, and the activity also gets
 * the base fields first.
 */
package app.di;

import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesActivity;
import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesFragment;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;
import missedpunches.EditMissedPunchesViewModel;
import missedpunches.EditMissedPunchesViewModelProvider;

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
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class CymeVioComponent implements MissedPunchesComponent {

  public final AppComponentImpl container;
  public final CymeVioRepository sharedProvider;
  public final HistoryRepository dataProvider;
  /** The name the missed-punch shift lists read dataProvider by. */
  public final HistoryRepository pagingSourceProvider;

  public CymeVioComponent(final AppComponentImpl container) {
    this.container = container;
    this.sharedProvider = new CymeVioRepository(container.apiServiceProvider);
    // Takes the root's Api provider, not the ApiService.
    this.dataProvider = new HistoryRepository(container.nurseApiProvider);
    this.pagingSourceProvider = dataProvider;
  }

  public final ViewModelFactory createFactory() {
    // The map gets 15 entries: 13 shared, sharedProvider and the punch editor's provider; the size
    // argument only presizes.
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
    // Keyed by this component's view-model class; a repeat of any shared key would make
    // buildOrThrow throw.
    builder.put(CymeVioViewModel.class, sharedProvider);
    // The punch editor's view model, on the same ApiService.
    builder.put(EditMissedPunchesViewModel.class, new EditMissedPunchesViewModelProvider(container.apiServiceProvider));
    final Map<Class<?>, Provider<?>> providers = builder.buildOrThrow();
    return new ViewModelFactory(providers);
  }

  @Override
  public final void inject(final MissedPunchesActivity activity) {
    // Base fields first, then a factory. The activity's factory is its own new object, with a new
    // punch editor provider in it.
    container.injectBaseActivity(activity);
    activity.factory = createFactory();
  }

  @Override
  public final void inject(final MissedPunchesFragment fragment) {
    // The fragment gets only a factory, not the base fields, and a different ViewModelFactory
    // object from the activity's. The repositories behind both are this component's.
    fragment.factory = createFactory();
  }
}
