package com.pelnora.melvovan.ui.main.account.dalvarex

import app.di.AppComponentImpl
import app.di.ProfileSetupComponentFactory

/** The credential screens share the profile-setup graph. */
fun AppComponentImpl.profileSetupComponent(): ProfileSetupComponentFactory = profileSetupComponentFactory()
