package app.di

import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import di.ViewModelFactory

/** What the onboarding screens ask of their component: the injection of the host and the factory. */
interface OnboardingComponent2 {
    fun inject(activity: OnboardingActivity)
    fun createFactory(): ViewModelFactory
}
