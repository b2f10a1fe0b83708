package com.pelnora.melvovan.ui.onboarding.set_password

import android.view.View
import androidx.fragment.app.findFragment
import app.auth.changepassword.ChangePasswordViewModel
import app.auth.changepassword.SetUpPasswordFragmentArgs
import app.shifts.ui.ViewClickDispatcher

/** The code the new password is confirmed with (the OTP code of the navigation arguments). */
val SetUpPasswordFragmentArgs.token: String? get() = otpCode

/**
 * The continue button's submit: ViewClickDispatcher's set-password branch runs it for the clicked
 * button's SetUpPasswordFragment, reading the new password from its form and the email, user id
 * and [token] from its navigation arguments.
 */
@Suppress("UNUSED_PARAMETER")
fun ChangePasswordViewModel.changePassword(view: View, token: String?) {
    val fragment = view.findFragment<SetUpPasswordFragment>()
    ViewClickDispatcher(1, fragment, fragment.binding).onClick(view)
}
