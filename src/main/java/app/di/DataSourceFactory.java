/*
 * Supplies the message center activity with its view models. The constructor combines the
 * component's conversation service, preference store and conversations manager providers into one
 * ChatViewModel provider. createFactory puts that provider and the thirteen shared component
 * bindings into an immutable map. inject first runs the base activity injection and then assigns a
 * newly built factory.
 */
package app.di;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity;
import app.chat.ChatViewModel;
import di.ViewModelFactory;

import app.api.ConversationService;
import app.chat.ConversationsManager;
import app.chat.ConversationsManagerProvider;
import storage.PreferenceStore;

public final class DataSourceFactory implements DataSourceProvider {
  public final AppComponentImpl component;
  /**
   * Built once per instance and reused by every createFactory call, so all factories from one
   * instance share a single ChatViewModel provider.
   */
  public final ConversationsManagerProvider lockStore;

  public DataSourceFactory(AppComponentImpl component) {
    this.component = component;
    Provider<ConversationService> apiProvider = component.conversationServiceProvider;
    Provider<PreferenceStore> prefStoreProvider = component.preferenceStoreProvider;
    Provider<ConversationsManager> lockManager = component.conversationsManagerProvider;
    lockStore = new ConversationsManagerProvider(apiProvider, prefStoreProvider, lockManager);
  }

  /** The 13 shared bindings plus the message center's ChatViewModel. */
  public final ViewModelFactory createFactory() {
    // The fourteen puts below match the expected size. A repeated class key would make
    // buildOrThrow throw IllegalArgumentException.
    final ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(14);
    builder.put(com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel.class, component.shiftDetailsHandler);
    builder.put(app.paymentdetails.PaymentDetailsViewModel.class, component.paymentDetailsRepository);
    builder.put(ach.transactiondetails.TransactionDetailsViewModel.class, component.transactionDetailsRepository);
    builder.put(checkdeposit.details.CheckDetailsViewModel.class, component.holderProvider);
    builder.put(app.notifications.NotificationsViewModel.class, component.notificationsRepository);
    builder.put(app.home.actions.ShiftViewModel.class, component.shiftRepository);
    builder.put(app.beltera.ShiftViewModel.class, component.belteRaRepository);
    builder.put(app.otp.ValidateOtpViewModel.class, component.otpRepository);
    builder.put(app.auth.changepassword.ChangePasswordViewModel.class, component.changePasswordRepository);
    builder.put(app.dependents3.DependentViewModel.class, component.historyDataRepository);
    builder.put(app.auth.AuthViewModel.class, component.authRepository);
    builder.put(app.brabelia.BrabeLiaViewModel.class, component.brabeLiaRepository);
    builder.put(showlocation.ShowLocationViewModel.class, component.showLocationRepository);
    builder.put(ChatViewModel.class, lockStore);
    return new ViewModelFactory(builder.buildOrThrow());
  }

  @Override
  public final void inject(final MessageCenterActivity activity) {
    component.injectBaseActivity(activity);
    // Each inject call assigns a new factory rather than one cached on this instance.
    activity.factory = createFactory();
  }
}
