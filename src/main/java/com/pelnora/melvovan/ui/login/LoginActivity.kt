package com.pelnora.melvovan.ui.login

import com.pelnora.melvovan.ui.onboarding.OnboardingActivity

/** After logout the account screen opens the sign-in flow, which OnboardingActivity hosts. */
typealias LoginActivity = OnboardingActivity
