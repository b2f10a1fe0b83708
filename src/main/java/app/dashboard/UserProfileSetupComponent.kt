package app.dashboard

import app.di.AppComponentImpl
import app.di.FullServiceMapFactory

/*
 * The profile-setup wizard's graph (UserProfileSetUpActivity, AddLocationActivity and their
 * fragments): FullServiceMapFactory, whose factory builds the wizard's view models
 * (OnboardingViewModel over PreferenceStore, AuthApi and ApiService; AddressLookupViewModel over
 * LocationDataSource) besides the shared ones.
 */
typealias UserProfileSetupComponent = FullServiceMapFactory
typealias UserProfileSetupComponentImpl = FullServiceMapFactory

/** Builds a wizard graph over the root component it holds. */
class UserProfileSetupComponentFactory(val container: AppComponentImpl) {
    fun create(): UserProfileSetupComponent = FullServiceMapFactory(container)
}
