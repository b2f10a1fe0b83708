package app.profilesetup

import app.api.ApiService
import app.api.AuthApi
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new OnboardingViewModel for the profile setup (onboarding steps) on each get. */
class OnboardingViewModelProvider(
    private val preferencesProvider: Provider<PreferenceStore>,
    private val repositoryProvider: Provider<ApiService>,
    private val authApiProvider: Provider<AuthApi>
) : Factory<OnboardingViewModel> {
    override fun get() = OnboardingViewModel(preferencesProvider.get(), authApiProvider.get(), repositoryProvider.get())
}
