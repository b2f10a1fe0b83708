package app.auth.changepassword

import app.ui.base.BaseActivity

/** The session-expired dialog's login button in the set-password flow: back to onboarding with the stack cleared. */
fun BaseActivity.onBoarding() = navigateToLogin()

/** changePassword for callers holding the code and confirmation as nullable values; a missing one is sent empty. */
fun ChangePasswordViewModel.changePassword(email: String, password: String?, otpCode: String?) =
	changePassword(email, password ?: "", otpCode ?: "")
