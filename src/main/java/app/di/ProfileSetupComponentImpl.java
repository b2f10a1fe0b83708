/*
 * Profile-setup component over the root component. It builds credential, compliance, address and
 * profile repositories: the address one on the root's location provider and the rest on its
 * ApiService. It maps their four view models after the 13 shared bindings. The inject methods fill
 * BaseActivity's fields for all three activities; the setup and credentials activities also get a
 * factory of their own, while the location activity gets none.
 */
package app.di;

import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity;
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity;
import com.pelnora.melvovan.ui.profile_setup.address.LocationActivity;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.address.ui.AddressLookupViewModel;
import app.address.ui.AddressRepository;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dalvarex.CredentialRepository;
import app.dalvarex.CredentialUploadViewModel;
import app.dalvarex.forms.ComplianceRepository;
import app.dalvarex.forms.ComplianceViewModel;
import app.dependents3.DependentViewModel;
import app.home.actions.ShiftViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.profile.ProfileRepository;
import app.profile.ProfileViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class ProfileSetupComponentImpl implements ProfileSetupComponent {

  public final AppComponentImpl container;
  public final CredentialRepository credentialRepository;
  public final ComplianceRepository complianceRepository;
  public final AddressRepository addressRepository;
  public final ProfileRepository profileRepository;

  public ProfileSetupComponentImpl(final AppComponentImpl container) {
    this.container = container;
    // Each repository here belongs to this component instance; only the providers behind them are
    // the root's shared ones.
    this.credentialRepository =
        new CredentialRepository(container.apiServiceProvider, container.preferenceStoreProvider);
    this.complianceRepository = new ComplianceRepository(container.apiServiceProvider);
    // Uses the same cached location source as the root's ShowLocationRepository.
    this.addressRepository = new AddressRepository(container.locationDataSourceProvider);
    // A second ProfileRepository, separate from ProfileComponent's, built from the same three
    // providers.
    this.profileRepository =
        new ProfileRepository(
            container.contextProvider,
            container.apiServiceProvider,
            container.preferenceStoreProvider);
  }

  public final ViewModelFactory createFactory() {
    // 17 = 13 shared + 4 here; presizing only.
    final ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(17);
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
    // Entries owned by this component start here, after the shared ones.
    builder.put(CredentialUploadViewModel.class, credentialRepository);
    builder.put(ComplianceViewModel.class, complianceRepository);
    builder.put(AddressLookupViewModel.class, addressRepository);
    // ProfileViewModel is keyed once in this map; adding it twice would make buildOrThrow throw
    // IllegalArgumentException.
    builder.put(ProfileViewModel.class, profileRepository);
    final Map<Class<?>, Provider<?>> providers = builder.buildOrThrow();
    return new ViewModelFactory(providers);
  }

  @Override
  public final void inject(final ProfileSetupActivity activity) {
    container.injectBaseActivity(activity);
    // Base fields before the factory; each inject call builds a new ViewModelFactory.
    activity.factory = createFactory();
  }

  @Override
  public final void inject(final LocationActivity activity) {
    // The location activity gets only BaseActivity's two fields.
    container.injectBaseActivity(activity);
  }

  @Override
  public final void inject(final CredentialsActivity activity) {
    container.injectBaseActivity(activity);
    // A different factory object from the setup activity's, over the same repositories.
    activity.factory = createFactory();
  }

  /** The name several screens ask the factory by; same as createFactory(). */
  public final ViewModelFactory viewModelFactory() {
    // A new map and factory per call.
    return createFactory();
  }
}
