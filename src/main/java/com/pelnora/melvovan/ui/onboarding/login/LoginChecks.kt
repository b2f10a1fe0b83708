package com.pelnora.melvovan.ui.onboarding.login

import app.api.AuthApi
import storage.PreferenceStore

/** Whether the signed-in nurse finished profile setup (onboarding). */
fun AuthApi.isProfileCompleted(): Boolean = isOnboardingComplete()

/** The nurse type ("IN", "AN", "EN") the login screen compares against. */
val PreferenceStore.value: String?
    get() = nurseType
