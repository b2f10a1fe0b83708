package app.di;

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
import app.beltera.BelteRaViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.profile.ProfileRepository;
import app.profile.ProfileViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

/**
 * Four repositories are built once per component and shared by every factory it returns.
 */
public final class ProfileSetupComponentImpl implements ProfileSetupComponent {

  public final AppComponent2 container;
  public final CredentialRepository credentialRepository;
  public final ComplianceRepository complianceRepository;
  public final AddressRepository addressRepository;
  public final ProfileRepository profileRepository;

  public ProfileSetupComponentImpl(final AppComponent2 container) {
    this.container = container;
    this.credentialRepository =
        new CredentialRepository(container.apiServiceProvider, container.preferenceStoreProvider);
    this.complianceRepository = new ComplianceRepository(container.apiServiceProvider);
    // Address lookup reads the root's location data source, not the API service.
    this.addressRepository = new AddressRepository(container.locationDataSourceProvider);
    // Same arguments ProfileComponent uses, but this is a separate instance. Nothing it holds is
    // shared with that component.
    this.profileRepository =
        new ProfileRepository(
            container.contextProvider,
            container.apiServiceProvider,
            container.preferenceStoreProvider);
  }

  public final ViewModelFactory createFactory() {
    // 17 = 13 shared bindings plus the four profile-setup view models registered last. Keep this
    // count in step with the entries.
    final oc.e_2.a_2 builder = oc.e_2.b(17);
    builder.b(ShiftDetailsViewModel.class, container.shiftDetailsHandler);
    builder.b(PaymentDetailsViewModel.class, container.paymentDetailsRepository);
    builder.b(TransactionDetailsViewModel.class, container.transactionDetailsRepository);
    builder.b(CheckDetailsViewModel.class, container.holderProvider);
    builder.b(NotificationsViewModel.class, container.notificationsRepository);
    builder.b(ShiftViewModel.class, container.shiftRepository);
    builder.b(BelteRaViewModel.class, container.belteRaRepository);
    builder.b(ValidateOtpViewModel.class, container.otpRepository);
    builder.b(ChangePasswordViewModel.class, container.changePasswordRepository);
    builder.b(DependentViewModel.class, container.historyDataRepository);
    builder.b(AuthViewModel.class, container.authRepository);
    builder.b(BrabeLiaViewModel.class, container.brabeLiaRepository);
    builder.b(ShowLocationViewModel.class, container.showLocationRepository);
    builder.b(CredentialUploadViewModel.class, credentialRepository);
    builder.b(ComplianceViewModel.class, complianceRepository);
    builder.b(AddressLookupViewModel.class, addressRepository);
    builder.b(ProfileViewModel.class, profileRepository);
    final oc.i_2 providers = builder.a();
    return new ViewModelFactory(providers);
  }
}
