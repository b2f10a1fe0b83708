package app.dalvarex

import androidx.fragment.app.Fragment
import app.network.error.showPermissionSettingsDialog as showSettingsDialog
import app.ui.base.BaseActivity

/** The session-expired dialog's login button: back to the sign-in flow. */
fun BaseActivity.onboardUser() = navigateToLogin()

/** The camera-permission settings prompt for [fragment], as the credential upload listener calls it. */
fun showPermissionSettingsDialog(fragment: Fragment) = fragment.showSettingsDialog()
