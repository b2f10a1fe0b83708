package com.pelnora.melvovan.ui.onboarding

import app.di.AppComponent2
import app.di.OnboardingComponent
import app.di.OnboardingComponentFactory
import app.ui.base.BaseActivity
import storage.PreferenceStore

/** The root component, as OnboardingActivity asks for it. */
fun BaseActivity.getAppComponent(): AppComponent2 = appComponent

/** The preference store injected into the activity. */
fun BaseActivity.getUserPreferences(): PreferenceStore = userPreferences

/** The factory of the onboarding component. */
fun AppComponent2.onboardingComponent(): OnboardingComponentFactory = onboardingComponentFactory()

/** A new onboarding component on the factory's root component. */
fun OnboardingComponentFactory.create(): OnboardingComponent = OnboardingComponent(container)
