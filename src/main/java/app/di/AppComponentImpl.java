/*
 * Root dependency graph, built once from the application instance. The constructor chains
 * providers from the application through preferences and the HTTP stack to an Api, the
 * conversation services and an ApiService. It then builds a fixed set of repositories that double
 * as view-model providers. Provider fields wrapped in DoubleCheck each hand out one cached
 * instance, so injected screens, services and repositories all share the same PreferenceStore and
 * ApiService. Each accessor returns a new factory or holder that keeps only this component, and
 * the feature components they create read its fields directly.
 */
package app.di;

import app.ui.base.BaseActivity;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import melvovan.api.ApiServiceProvider;
import melvovan.api.AuthInterceptorProvider;
import melvovan.api.HttpClientProvider;
import melvovan.api.Api;
import app.ach.transactiondetails.TransactionDetailsRepository;
import ach.transactiondetails.TransactionDetailsViewModel;
import app.api.ApiService;
import app.api.ApiServiceModule;
import app.api.AuthApi;
import app.api.AuthApiModule;
import app.api.ConversationService;
import app.api.ConversationServiceModule;
import app.api.LocationDataSource;
import app.api.LocationModule;
import app.auth.AuthRepository;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordRepository;
import app.auth.changepassword.ChangePasswordViewModel;
import app.chat.ConversationsManager;
import app.chat.ConversationsManagerFactory;
import app.dependents3.DependentViewModel;
import app.di2.ApplicationContextProvider;
import app.history.HistoryDataRepository;
import app.home.actions.ShiftRepository;
import app.home.actions.ShiftViewModel;
import app.brabelia.BrabeLiaRepository;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsRepository;
import app.notifications.NotificationsViewModel;
import app.beltera.BelteRaRepository;
import app.otp.OtpRepository;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsRepository;
import app.paymentdetails.PaymentDetailsViewModel;
import app.shiftdetails.handlers.ShiftDetailsHandler;
import checkdeposit.details.CheckDetailsViewModel;
import checkdeposit.details.HolderProvider;
import com.pelnora.melvovan.MelvovanApplication;
import com.pelnora.melvovan.ui.MelvovanFCMService;
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.CallActionReceiver;
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity;
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationRepository;
import showlocation.ShowLocationViewModel;
import storage.PreferenceStore;
import storage.PreferenceStoreProvider;

public final class AppComponentImpl implements AppComponent {

  /**
   * Handed to every holder and factory below; it is this same object.
   */
  public final AppComponentImpl self = this;

  public final Provider<PreferenceStore> preferenceStoreProvider;
  public final Provider<Api> nurseApiProvider;
  public final ApplicationContextProvider applicationContextProvider;
  public final Provider<MelvovanApplication> contextProvider;
  public final Provider<ConversationService> conversationServiceProvider;
  public final Provider<ApiService> apiServiceProvider;
  public final Provider<ConversationsManager> conversationsManagerProvider;
  /**
   * The handler and repository fields from here down are the values of the view-model map in
   * buildViewModelMap. That map's Map<Class<?>, Provider<?>> type means each of their classes has
   * to be a Provider.
   */
  public final ShiftDetailsHandler shiftDetailsHandler;
  public final PaymentDetailsRepository paymentDetailsRepository;
  public final TransactionDetailsRepository transactionDetailsRepository;
  public final HolderProvider holderProvider;
  public final NotificationsRepository notificationsRepository;
  public final ShiftRepository shiftRepository;
  public final BelteRaRepository belteRaRepository;
  public final Provider<AuthApi> authApiProvider;
  public final OtpRepository otpRepository;
  public final ChangePasswordRepository changePasswordRepository;
  public final HistoryDataRepository historyDataRepository;
  public final AuthRepository authRepository;
  public final BrabeLiaRepository brabeLiaRepository;
  public final ShowLocationRepository showLocationRepository;
  public final Provider<LocationDataSource> locationDataSourceProvider;

  public AppComponentImpl(final MelvovanApplication application) {
    // InstanceFactory wraps the existing application so every get returns that same object;
    // contextProvider and applicationContextProvider feed everything below.
    this.contextProvider = InstanceFactory.create(application);
    this.applicationContextProvider = new ApplicationContextProvider(contextProvider);
    // DoubleCheck makes the wrapped provider create its value on the first get and return that one
    // value afterwards, so the whole graph shares a single PreferenceStore.
    this.preferenceStoreProvider =
        DoubleCheck.provider(new PreferenceStoreProvider(applicationContextProvider));
    // Network stack: interceptor -> HTTP client -> API, each cached once created
    final Provider authInterceptorProvider =
        DoubleCheck.provider(new AuthInterceptorProvider(preferenceStoreProvider));
    final Provider httpClientProvider =
        DoubleCheck.provider(new HttpClientProvider(authInterceptorProvider));
    // The Api sits between the HTTP client and every service built from it; some feature
    // components' history repositories also take this provider directly.
    this.nurseApiProvider = DoubleCheck.provider(new ApiServiceProvider(httpClientProvider));
    // Each provider is passed on only after it is assigned: conversation service, then
    // conversations manager, then ApiService. Moving a use above its assignment fails the
    // compiler's definite-assignment check for these final fields.
    this.conversationServiceProvider =
        DoubleCheck.provider(new ConversationServiceModule(nurseApiProvider, preferenceStoreProvider));
    this.conversationsManagerProvider =
        DoubleCheck.provider(
            new ConversationsManagerFactory(
                applicationContextProvider, preferenceStoreProvider, conversationServiceProvider));
    this.apiServiceProvider =
        DoubleCheck.provider(
            new ApiServiceModule(
                nurseApiProvider, preferenceStoreProvider, conversationsManagerProvider));
    // From here the constructor builds plain objects once per component. They receive providers
    // rather than the provided objects and keep them for the component's lifetime.
    this.shiftDetailsHandler =
        new ShiftDetailsHandler(apiServiceProvider, preferenceStoreProvider, contextProvider);
    this.paymentDetailsRepository = new PaymentDetailsRepository(apiServiceProvider);
    this.transactionDetailsRepository = new TransactionDetailsRepository(apiServiceProvider);
    this.holderProvider = new HolderProvider(apiServiceProvider);
    this.notificationsRepository =
        new NotificationsRepository(apiServiceProvider, preferenceStoreProvider, contextProvider);
    this.shiftRepository =
        new ShiftRepository(
            apiServiceProvider, preferenceStoreProvider, conversationsManagerProvider, contextProvider);
    this.belteRaRepository = new BelteRaRepository(apiServiceProvider, contextProvider);
    // AuthApi uses the same three inputs as ApiService but is its own cached instance; the OTP and
    // change-password repositories take both.
    this.authApiProvider =
        DoubleCheck.provider(
            new AuthApiModule(
                nurseApiProvider, preferenceStoreProvider, conversationsManagerProvider));
    this.otpRepository =
        new OtpRepository(authApiProvider, preferenceStoreProvider, apiServiceProvider);
    this.changePasswordRepository =
        new ChangePasswordRepository(authApiProvider, preferenceStoreProvider, apiServiceProvider);
    this.historyDataRepository = new HistoryDataRepository(apiServiceProvider, 2);
    this.authRepository = new AuthRepository(apiServiceProvider);
    this.brabeLiaRepository = new BrabeLiaRepository(apiServiceProvider);
    // The location source depends only on the application context, not on the network chain.
    this.locationDataSourceProvider =
        DoubleCheck.provider(new LocationModule(applicationContextProvider));
    // The repository keeps the cached location provider, the same one ProfileSetupComponentImpl's
    // address repository uses.
    this.showLocationRepository = new ShowLocationRepository(locationDataSourceProvider);
  }

  @Override
  public final void inject(final ScanCheckActivity scanCheckActivity) {
    // Both values come from cached providers, so the activity gets the very PreferenceStore and
    // ApiService the repositories use.
    scanCheckActivity.userPreferences = preferenceStoreProvider.get();
    scanCheckActivity.userRepository = apiServiceProvider.get();
  }

  @Override
  public final void inject(final ACHFiltersActivity aCHFiltersActivity) {
    aCHFiltersActivity.userPreferences = preferenceStoreProvider.get();
    aCHFiltersActivity.userRepository = apiServiceProvider.get();
    // userPreferences and preferences are both filled from the same provider.
    aCHFiltersActivity.preferences = preferenceStoreProvider.get();
  }

  @Override
  public final void injectFcmService(final MelvovanFCMService melvovanFCMService) {
    // The service gets the same two shared objects an activity gets, written into its own field
    // names.
    melvovanFCMService.preferences = preferenceStoreProvider.get();
    melvovanFCMService.userRepository = apiServiceProvider.get();
  }

  @Override
  public final void inject(final CallActionReceiver callActionReceiver) {
    // The receiver takes only the ApiService.
    callActionReceiver.userRepository = apiServiceProvider.get();
  }

  @Override
  public final RepositoryHolder repositoryHolder() {
    // This accessor and every one below return a new object on each call. Each keeps only this
    // component, so two calls give two wrappers over one shared graph.
    return new RepositoryHolder(self);
  }

  @Override
  public final ApiHolder apiHolder() {
    return new ApiHolder(self);
  }

  @Override
  public final StorageHolder storageHolder() {
    return new StorageHolder(self);
  }

  @Override
  public final ViewModelHolder viewModelHolder() {
    return new ViewModelHolder(self);
  }

  @Override
  public final OnboardingComponentFactory onboardingComponentFactory() {
    return new OnboardingComponentFactory(self);
  }

  @Override
  public final BenefitsComponentFactory benefitsComponentFactory() {
    return new BenefitsComponentFactory(self);
  }

  @Override
  public final BankTransactionsComponentFactory bankTransactionsComponentFactory() {
    return new BankTransactionsComponentFactory(self);
  }

  @Override
  public final ProfileComponentFactory profileComponentFactory() {
    return new ProfileComponentFactory(self);
  }

  @Override
  public final KycComponentFactory kycComponentFactory() {
    return new KycComponentFactory(self);
  }

  @Override
  public final PtoComponentFactory ptoComponentFactory() {
    return new PtoComponentFactory(self);
  }

  @Override
  public final ReimbursementComponentFactory reimbursementComponentFactory() {
    return new ReimbursementComponentFactory(self);
  }

  @Override
  public final ProfileSetupComponentFactory profileSetupComponentFactory() {
    return new ProfileSetupComponentFactory(self);
  }

  @Override
  public final ViewModelModuleFactory viewModelModuleFactory() {
    return new ViewModelModuleFactory(self);
  }

  @Override
  public final ScreenComponentFactory screenComponentFactory() {
    return new ScreenComponentFactory(self);
  }

  @Override
  public final FeatureComponentFactory featureComponentFactory() {
    return new FeatureComponentFactory(self);
  }

  @Override
  public final DalvarexComponentFactory dalvarexComponentFactory() {
    return new DalvarexComponentFactory(self);
  }

  @Override
  public final ReimbursementComponent2Factory reimbursementComponent2Factory() {
    return new ReimbursementComponent2Factory(self);
  }

  @Override
  public final WorkerFactoryHolder workerFactoryHolder() {
    return new WorkerFactoryHolder(self);
  }

  public static ViewModelFactory buildViewModelMap(final AppComponentImpl appComponent2) {
    // The 13 shared view-model bindings that every feature component's createFactory also puts
    // first. The size is only a presizing hint. buildOrThrow throws IllegalArgumentException if
    // any class is put twice, so a feature that adds a class already listed here fails when its
    // map is built.
    final ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(13);
    builder.put(ShiftDetailsViewModel.class, appComponent2.shiftDetailsHandler);
    builder.put(PaymentDetailsViewModel.class, appComponent2.paymentDetailsRepository);
    builder.put(TransactionDetailsViewModel.class, appComponent2.transactionDetailsRepository);
    builder.put(CheckDetailsViewModel.class, appComponent2.holderProvider);
    builder.put(NotificationsViewModel.class, appComponent2.notificationsRepository);
    builder.put(ShiftViewModel.class, appComponent2.shiftRepository);
    // A different ShiftViewModel class from the one on the line above, so the two keys do not
    // collide.
    builder.put(app.beltera.ShiftViewModel.class, appComponent2.belteRaRepository);
    builder.put(ValidateOtpViewModel.class, appComponent2.otpRepository);
    builder.put(ChangePasswordViewModel.class, appComponent2.changePasswordRepository);
    builder.put(DependentViewModel.class, appComponent2.historyDataRepository);
    builder.put(AuthViewModel.class, appComponent2.authRepository);
    builder.put(BrabeLiaViewModel.class, appComponent2.brabeLiaRepository);
    builder.put(ShowLocationViewModel.class, appComponent2.showLocationRepository);
    final Map<Class<?>, Provider<?>> providers = builder.buildOrThrow();
    // Each call builds a new map and ViewModelFactory, but the values are this component's single
    // repository instances.
    return new ViewModelFactory(providers);
  }

  /**
   * Fills the two fields every BaseActivity reads from onCreate on; each feature component's
   * activity inject calls this first.
   */
  public final void injectBaseActivity(final BaseActivity activity) {
    activity.userPreferences = preferenceStoreProvider.get();
    activity.userRepository = apiServiceProvider.get();
  }

  /** The home component factory, under the name the main screens ask for. */
  public final WorkerFactoryHolder homeComponentFactory() {
    // Both names return a new WorkerFactoryHolder over this component, as workerFactoryHolder
    // does.
    return workerFactoryHolder();
  }

  /** The message center's component factory, under the name MessageCenterActivity asks for. */
  public final FeatureComponentFactory messageCenterComponent() {
    // Returns what featureComponentFactory returns: a new FeatureComponentFactory over this
    // component.
    return featureComponentFactory();
  }

  /** The security (PIN) screens' component factory. */
  public final app.dashboard.SecurityComponent.Factory getSecurityComponent() {
    // Not an AppComponent override, unlike the accessors above, so callers must hold this concrete
    // type.
    return new app.dashboard.SecurityComponent.Factory(self);
  }

  /** The 13 shared bindings, under the name the shift-details screen asks for them. */
  public static ViewModelFactory getViewModelFactory(final AppComponentImpl appComponent2) {
    // Static form that takes the component as an argument; it yields the same bindings as
    // createServiceMap on that component.
    return buildViewModelMap(appComponent2);
  }

  /** The 13 shared bindings, for screens that take their factory from the root component. */
  public final ViewModelFactory createServiceMap() {
    // Instance form of getViewModelFactory over this component.
    return buildViewModelMap(self);
  }

  /** The missed-punches component factory (CymeVioComponent). */
  public final ScreenComponentFactory missedPunchesComponent() {
    // A new ScreenComponentFactory, whose create builds a CymeVioComponent over this component.
    return screenComponentFactory();
  }
}
