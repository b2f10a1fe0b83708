/*
 * Builds a ViewModelFactory holding the thirteen view-model bindings owned by the root component
 * plus four built here. The constructor reads the ApiService, PreferenceStore, LocationDataSource
 * and AuthApi providers from the component and wraps them in the four providers kept in fields.
 * createServiceMap maps each view-model class to its provider and wraps the immutable map in a new
 * factory. viewModelFactory is a second entry point to the same construction.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.address.ui.AddressLookupProvider;
import app.address.ui.AddressLookupViewModel;
import app.api.ApiService;
import app.api.AuthApi;
import app.api.LocationDataSource;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dalvarex.CredentialUploadProvider;
import app.dalvarex.CredentialUploadViewModel;
import app.dalvarex.forms.ComplianceViewModel;
import app.dalvarex.forms.ComplianceViewModelProvider;
import app.dependents3.DependentViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.home.actions.ShiftViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.profilesetup.OnboardingViewModel;
import app.profilesetup.OnboardingViewModelProvider;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;
import storage.PreferenceStore;

public final class FullServiceMapFactory implements ServiceMapProvider {
    /**
     * Built from the ApiService and preference providers; this is the provider behind
     * CredentialUploadViewModel.
     */
    public final CredentialUploadProvider sessionMapper;
    public final AppComponentImpl component;
    public final AddressLookupProvider eventMapper;
    public final ComplianceViewModelProvider formatter;
    public final OnboardingViewModelProvider dataFetcher;

    public FullServiceMapFactory(AppComponentImpl component) {
        this.component = component;

        Provider<ApiService> retrofitProvider = component.apiServiceProvider;
        Provider<PreferenceStore> sharedPreferenceProvider = component.preferenceStoreProvider;

        sessionMapper = new CredentialUploadProvider(retrofitProvider, sharedPreferenceProvider);
        Provider<LocationDataSource> apiServiceProvider = component.locationDataSourceProvider;
        formatter = new ComplianceViewModelProvider(retrofitProvider);
        // AddressLookupProvider takes only the LocationDataSource provider, unlike the other three
        // local providers, which all take the ApiService provider.
        eventMapper = new AddressLookupProvider(apiServiceProvider);

        Provider<AuthApi> retrofitSharedPreferenceProvider = component.authApiProvider;
        // OnboardingViewModel is the only binding here that depends on the AuthApi provider, which
        // is read from the component just above.
        dataFetcher =
                new OnboardingViewModelProvider(
                        sharedPreferenceProvider, retrofitProvider, retrofitSharedPreferenceProvider);
    }

    public ViewModelFactory createServiceMap() {
        // Expected size 17 is the thirteen shared component entries plus the four fields.
        // buildOrThrow rejects a repeated key with IllegalArgumentException, so a class mapped
        // twice fails when the map is built, not when it is looked up.
        ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(17);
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
        builder.put(CredentialUploadViewModel.class, sessionMapper);
        builder.put(ComplianceViewModel.class, formatter);
        builder.put(AddressLookupViewModel.class, eventMapper);
        builder.put(OnboardingViewModel.class, dataFetcher);

        // Each call returns a new immutable map and factory, but the providers inside are the same
        // instances every time.
        return new ViewModelFactory(builder.buildOrThrow());
    }

    /** createServiceMap under the name the password screen calls. */
    public ViewModelFactory viewModelFactory() {
        return createServiceMap();
    }
}
