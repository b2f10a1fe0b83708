package com.pelnora.melvovan.ui.main.account.dalvarex

import app.di.AppComponent2
import app.di.ProfileSetupComponentFactory

/** The credential screens share the profile-setup graph. */
fun AppComponent2.profileSetupComponent(): ProfileSetupComponentFactory = profileSetupComponentFactory()
