package app.di;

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
import app.managenotifications.ManageNotificationsViewModel;
import app.managenotifications.ManageNotificationsViewModelProvider;
import app.brabelia.BrabeLiaViewModel;
import app.mode.ModeViewModel;
import app.mode.ModeViewModelProvider;
import app.myschedule.MyScheduleViewModel;
import app.myschedule.MyScheduleViewModelProvider;
import app.notifications.NotificationsViewModel;
import app.beltera.ShiftViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.shiftlist.ShiftListViewModel;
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
 * Largest map: the 13 shared entries plus 14 providers created in the constructor.
 */
public final class CoreMapFactory implements HomeComponent {
  public final ApplicationComponent component;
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

  /**
   * All providers are created here; the component supplies ApiService, PreferenceStore,
   * LocationDataSource, context and Api providers.
   */
  public CoreMapFactory(ApplicationComponent component) {
    this.component = component;
    tk.d_2<ApiService> retrofitProvider = component.apiServiceProvider;
    tk.d_2<PreferenceStore> sharedPreferenceProvider = component.preferenceStoreProvider;
    userMapper = new PersonalDetailsViewModelProvider(retrofitProvider, sharedPreferenceProvider);
    tk.d_2<LocationDataSource> apiService = component.locationDataSourceProvider;
    tk.c_2 context = component.contextProvider;
    // Argument order is ApiService, LocationDataSource, preferences, then context.
    syncTask = new ShiftSearchViewModelProvider(retrofitProvider, apiService, sharedPreferenceProvider, context);
    // Built with 0 here for ModeViewModel; SchedulerMapFactory builds it with 1 for
    // AddressViewModel.
    alarmSetter = new ModeViewModelProvider(retrofitProvider, 0);
    // This HistoryProvider takes ApiService and 1 and is the one registered for
    // FacilityDetailsViewModel.
    appointmentProvider = new HistoryProvider(retrofitProvider, 1);
    tokenStore = new JobRequestViewModelProvider(retrofitProvider);
    deviceInfo = new ManageNotificationsViewModelProvider(retrofitProvider);
    configProvider = new DashboardViewModelProvider(retrofitProvider);
    // Takes preferences as well as ApiService, like the personal details, home and control center
    // providers.
    profileStore = new AccountViewModelProvider(retrofitProvider, sharedPreferenceProvider);
    settingsStore = new HomeViewModelProvider(retrofitProvider, sharedPreferenceProvider);
    locationSource = new CardPinViewModelProvider(retrofitProvider);
    tk.d_2<Api> retrofitSocketProvider = component.nurseApiProvider;
    notifier = new StyleViewModelProvider(retrofitProvider);
    authRepository = new ControlCenterViewModelProvider(retrofitProvider, sharedPreferenceProvider);
    cacheManager = new VideoTokenViewModelProvider(retrofitProvider);
    logger = new MyScheduleViewModelProvider(retrofitProvider);
    scheduleProvider = new HistoryProvider(retrofitSocketProvider, 0);
  }

  public ViewModelFactory createServiceMap() {
    // 27 equals the entries added below: 13 shared plus 14 local.
    oc.e_2.a_2 builder = oc.e_2.b(27);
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
    builder.b(PersonalDetailsViewModel.class, userMapper);
    builder.b(ShiftSearchViewModel.class, syncTask);
    builder.b(ModeViewModel.class, alarmSetter);
    builder.b(FacilityDetailsViewModel.class, appointmentProvider);
    builder.b(JobRequestViewModel.class, tokenStore);
    builder.b(ManageNotificationsViewModel.class, deviceInfo);
    builder.b(DashboardViewModel.class, configProvider);
    builder.b(AccountViewModel.class, profileStore);
    builder.b(HomeViewModel.class, settingsStore);
    builder.b(CardPinViewModel.class, locationSource);
    builder.b(StyleViewModel.class, notifier);
    builder.b(ControlCenterViewModel.class, authRepository);
    builder.b(VideoTokenViewModel.class, cacheManager);
    builder.b(MyScheduleViewModel.class, logger);
    return new ViewModelFactory(builder.a());
  }
}
