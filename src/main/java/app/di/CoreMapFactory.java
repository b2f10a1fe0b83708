/*
 * Builds the ViewModelFactory used by the home component. The constructor reads the ApiService,
 * PreferenceStore, LocationDataSource, application and Api providers from the root component and
 * wraps them in fifteen view-model providers kept in fields. createServiceMap puts thirteen
 * providers owned by the component and fourteen of those fields into an immutable
 * class-to-provider map and wraps it in a ViewModelFactory. The remaining field, scheduleProvider,
 * goes into no map and reaches callers only as a transaction history source. The AccountFragment
 * injection and both getters go through createServiceMap, so each caller gets a fresh map over the
 * same provider instances.
 */
package app.di;

import com.pelnora.melvovan.ui.main.account.AccountFragment;
import com.pelnora.melvovan.ui.main.banking.forgot_pin.ForgotPinActivity;

import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;
import com.pelnora.melvovan.MelvovanApplication;

import account.PersonalDetailsViewModel;
import account.PersonalDetailsViewModelProvider;
import ach.transactiondetails.TransactionDetailsViewModel;
import melvovan.api.Api;
import app.api.ApiService;
import app.api.LocationDataSource;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.banking.handlers.AccountViewModel;
import app.banking.handlers.AccountViewModelProvider;
import app.banking.home.HomeViewModel;
import app.banking.home.HomeViewModelProvider;
import app.banking.debitcard2.StyleViewModel;
import app.banking.debitcard2.StyleViewModelProvider;
import app.card_pin.CardPinViewModel;
import app.card_pin.CardPinViewModelProvider;
import app.dashboard.DashboardViewModel;
import app.dashboard.DashboardViewModelProvider;
import app.dependents3.DependentViewModel;
import facility.FacilityDetailsViewModel;
import app.history.HistoryProvider;
import app.history.TransactionHistorySource;
import app.managenotifications.ManageNotificationsViewModel;
import app.managenotifications.ManageNotificationsViewModelProvider;
import app.brabelia.BrabeLiaViewModel;
import app.mode.ModeViewModelProvider;
import app.myschedule.MyScheduleViewModel;
import app.myschedule.MyScheduleViewModelProvider;
import app.notifications.NotificationsViewModel;
import app.home.actions.ShiftViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.shifts.ui.ShiftSearchViewModel;
import app.shifts.ui.ShiftSearchViewModelProvider;
import app.ui.callbacks.VideoTokenViewModel;
import app.ui.callbacks.VideoTokenViewModelProvider;
import app.ui.listeners.ControlCenterViewModel;
import app.ui.listeners.ControlCenterViewModelProvider;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;
import storage.PreferenceStore;
import ui.callbacks.JobRequestViewModel;
import ui.callbacks.JobRequestViewModelProvider;

/**
 * WorkerFactoryHolder.create builds a new instance on every call, so the providers held here are
 * shared only among factories made by the same instance.
 */
public final class CoreMapFactory implements HomeComponent {
  /**
   * The root component. createServiceMap reads thirteen of its provider fields on every call, and
   * both inject methods call back into it.
   */
  public final AppComponentImpl component;
  public final PersonalDetailsViewModelProvider userMapper;
  public final ShiftSearchViewModelProvider syncTask;
  public final ModeViewModelProvider alarmSetter;
  public final HistoryProvider appointmentProvider;
  public final JobRequestViewModelProvider tokenStore;
  public final ManageNotificationsViewModelProvider deviceInfo;
  public final DashboardViewModelProvider configProvider;
  public final AccountViewModelProvider profileStore;
  public final HomeViewModelProvider settingsStore;
  public final CardPinViewModelProvider locationSource;
  public final StyleViewModelProvider notifier;
  public final ControlCenterViewModelProvider authRepository;
  public final VideoTokenViewModelProvider cacheManager;
  public final MyScheduleViewModelProvider logger;
  public final HistoryProvider scheduleProvider;
  /** scheduleProvider (id 0) as the instant-pay history screen reads it: a provider of its paging source. */
  public final Provider<TransactionHistorySource> bindsTransactionHistory;

  /**
   * All providers are created here; the component supplies ApiService, PreferenceStore,
   * LocationDataSource, context and Api providers.
   */
  public CoreMapFactory(AppComponentImpl component) {
    this.component = component;
    // Each provider reference is read once from the component and handed to every view-model
    // provider built below, so all of them share the component's bindings.
    Provider<ApiService> retrofitProvider = component.apiServiceProvider;
    Provider<PreferenceStore> sharedPreferenceProvider = component.preferenceStoreProvider;
    userMapper = new PersonalDetailsViewModelProvider(retrofitProvider, sharedPreferenceProvider);
    Provider<LocationDataSource> apiService = component.locationDataSourceProvider;
    Provider<MelvovanApplication> context = component.contextProvider;
    syncTask = new ShiftSearchViewModelProvider(retrofitProvider, apiService, sharedPreferenceProvider, context);
    // The same provider class serves two keys across factories. Id 0 here backs
    // home.HomeViewModel, while SchedulerMapFactory builds one with id 1 for AddressViewModel.
    alarmSetter = new ModeViewModelProvider(retrofitProvider, 0);
    // This instance, built on ApiService with id 1, backs FacilityDetailsViewModel. The id 0
    // instance on the Api provider is built separately further down.
    appointmentProvider = new HistoryProvider(retrofitProvider, 1);
    tokenStore = new JobRequestViewModelProvider(retrofitProvider);
    deviceInfo = new ManageNotificationsViewModelProvider(retrofitProvider);
    configProvider = new DashboardViewModelProvider(retrofitProvider);
    profileStore = new AccountViewModelProvider(retrofitProvider, sharedPreferenceProvider);
    settingsStore = new HomeViewModelProvider(retrofitProvider, sharedPreferenceProvider);
    locationSource = new CardPinViewModelProvider(retrofitProvider);
    // The Api provider is used only by scheduleProvider.
    Provider<Api> retrofitSocketProvider = component.nurseApiProvider;
    notifier = new StyleViewModelProvider(retrofitProvider);
    authRepository = new ControlCenterViewModelProvider(retrofitProvider, sharedPreferenceProvider);
    cacheManager = new VideoTokenViewModelProvider(retrofitProvider);
    logger = new MyScheduleViewModelProvider(retrofitProvider);
    // This is the same class as appointmentProvider, but it gets the Api provider and id 0 instead
    // of ApiService and 1. It is put into no map and reaches callers only through
    // bindsTransactionHistory.
    scheduleProvider = new HistoryProvider(retrofitSocketProvider, 0);
    // The double cast through Provider<?> is unchecked. Generics are erased, so nothing checks at
    // runtime that scheduleProvider yields a TransactionHistorySource. A mismatch would show up as
    // a ClassCastException only where a caller uses the value from get().
    @SuppressWarnings("unchecked")
    final Provider<TransactionHistorySource> transactionHistory = (Provider<TransactionHistorySource>) (Provider<?>) scheduleProvider;
    bindsTransactionHistory = transactionHistory;
  }

  public ViewModelFactory createServiceMap() {
    // Expected size 27 is the 13 component entries plus the 14 field entries below. buildOrThrow
    // throws IllegalArgumentException if a class key is put twice. The key pairs
    // app.home.actions.ShiftViewModel and app.beltera.ShiftViewModel, and home.HomeViewModel and
    // app.banking.home.HomeViewModel, must therefore stay distinct classes.
    ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(27);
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
    builder.put(PersonalDetailsViewModel.class, userMapper);
    builder.put(ShiftSearchViewModel.class, syncTask);
    builder.put(home.HomeViewModel.class, alarmSetter);
    builder.put(FacilityDetailsViewModel.class, appointmentProvider);
    builder.put(JobRequestViewModel.class, tokenStore);
    builder.put(ManageNotificationsViewModel.class, deviceInfo);
    builder.put(DashboardViewModel.class, configProvider);
    builder.put(AccountViewModel.class, profileStore);
    builder.put(HomeViewModel.class, settingsStore);
    builder.put(CardPinViewModel.class, locationSource);
    builder.put(StyleViewModel.class, notifier);
    builder.put(ControlCenterViewModel.class, authRepository);
    builder.put(VideoTokenViewModel.class, cacheManager);
    builder.put(MyScheduleViewModel.class, logger);
    // Every call builds a new map and factory, but the providers inside are the same field and
    // component instances each time.
    return new ViewModelFactory(builder.buildOrThrow());
  }

  @Override
  public void inject(ForgotPinActivity activity) {
    // Only the base activity members are injected here; no view-model factory is assigned to this
    // activity.
    component.injectBaseActivity(activity);
  }

  @Override
  public void inject(AccountFragment fragment) {
    // The preference store is fetched from its provider at injection time, and the fragment gets
    // its own freshly built factory.
    fragment.preferences = component.preferenceStoreProvider.get();
    fragment.factory = createServiceMap();
  }

  /** The name several screens ask the factory by; same as createServiceMap(). */
  public final ViewModelFactory viewModelFactory() {
    return createServiceMap();
  }

  @Override
  public final ViewModelFactory getMyShiftsFactory() {
    // Returns a new factory on each call, with the same content as createServiceMap.
    return createServiceMap();
  }
}
