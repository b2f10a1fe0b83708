package com.pelnora.melvovan.ui.onboarding

import app.di.AppComponentImpl
import app.di.OnboardingComponent
import app.di.OnboardingComponentFactory
import app.ui.base.BaseActivity
import storage.PreferenceStore

/** The root component, as OnboardingActivity asks for it. */
fun BaseActivity.getAppComponent(): AppComponentImpl = appComponent

/** The preference store injected into the activity. */
fun BaseActivity.getUserPreferences(): PreferenceStore = userPreferences

/** The factory of the onboarding component. */
fun AppComponentImpl.onboardingComponent(): OnboardingComponentFactory = onboardingComponentFactory()

/** A new onboarding component on the factory's root component. */
fun OnboardingComponentFactory.create(): OnboardingComponent = OnboardingComponent(container)
