package app.di;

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
import app.beltera.ShiftViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.profilesetup.OnboardingViewModel;
import app.profilesetup.OnboardingViewModelProvider;
import app.shiftlist.ShiftListViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;
import storage.PreferenceStore;

/**
 * Registers the 13 view-model providers that every map factory shares, plus four built here from
 * the component's providers.
 */
public final class FullServiceMapFactory implements ServiceMapProvider {
    public final CredentialUploadProvider sessionMapper;
    public final ApplicationComponent component;
    public final AddressLookupProvider eventMapper;
    public final ComplianceViewModelProvider formatter;
    public final OnboardingViewModelProvider dataFetcher;

    /**
     * Each provider below is built once per factory instance and reused by every createServiceMap
     * call.
     */
    public FullServiceMapFactory(ApplicationComponent component) {
        this.component = component;

        tk.d_2<ApiService> retrofitProvider = component.apiServiceProvider;
        tk.d_2<PreferenceStore> sharedPreferenceProvider = component.preferenceStoreProvider;

        sessionMapper = new CredentialUploadProvider(retrofitProvider, sharedPreferenceProvider);
        tk.d_2<LocationDataSource> apiServiceProvider = component.locationDataSourceProvider;
        formatter = new ComplianceViewModelProvider(retrofitProvider);
        eventMapper = new AddressLookupProvider(apiServiceProvider);

        tk.d_2<AuthApi> retrofitSharedPreferenceProvider = component.authApiProvider;
        // Arguments go preferences, then ApiService, then AuthApi; CredentialUploadProvider
        // instead takes ApiService first.
        dataFetcher =
                new OnboardingViewModelProvider(
                        sharedPreferenceProvider, retrofitProvider, retrofitSharedPreferenceProvider);
    }

    /**
     * Every call builds a new map and wraps it in a new ViewModelFactory.
     */
    public ViewModelFactory createServiceMap() {
        // 17 equals the number of entries added below: 13 shared plus the 4 built in the
        // constructor.
        oc.e_2.a_2 builder = oc.e_2.b(17);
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
        builder.b(CredentialUploadViewModel.class, sessionMapper);
        builder.b(ComplianceViewModel.class, formatter);
        builder.b(AddressLookupViewModel.class, eventMapper);
        builder.b(OnboardingViewModel.class, dataFetcher);

        return new ViewModelFactory(builder.a());
    }
}
