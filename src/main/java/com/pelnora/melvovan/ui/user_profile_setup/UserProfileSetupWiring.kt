package com.pelnora.melvovan.ui.user_profile_setup

import app.dashboard.UserProfileSetupComponentFactory
import app.di.AppComponentImpl
import app.di.FullServiceMapFactory
import di.ViewModelFactory

/** The wizard's component factory over the root component. */
fun AppComponentImpl.userProfileSetupComponent() = UserProfileSetupComponentFactory(this)

/** Fills the wizard host: the base activity's members, then its view-model factory. */
fun FullServiceMapFactory.inject(activity: UserProfileSetUpActivity) {
    component.injectBaseActivity(activity)
    activity.factory = createServiceMap()
}

/** The wizard's view-model factory, as its steps ask for it. */
fun FullServiceMapFactory.viewModelFactory(): ViewModelFactory = createServiceMap()
