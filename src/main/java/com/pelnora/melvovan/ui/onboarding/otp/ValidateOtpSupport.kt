package com.pelnora.melvovan.ui.onboarding.otp

import app.databinding.NavigationMenuBinding
import com.google.android.material.appbar.AppBarLayout

/** The top bar's app bar, under the name the OTP screen uses. */
val NavigationMenuBinding.rootAppBar: AppBarLayout get() = root
