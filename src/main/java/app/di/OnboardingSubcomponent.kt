package app.di

import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import di.ViewModelFactory

/** What the onboarding screens ask of their component: the injection of the host and the factory. */
interface OnboardingSubcomponent {
    fun inject(activity: OnboardingActivity)
    fun createFactory(): ViewModelFactory
}
