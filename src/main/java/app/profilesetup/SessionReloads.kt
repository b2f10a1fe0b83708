package app.profilesetup

import android.content.Context
import app.network.error.openAppInStore
import app.ui.base.BaseActivity

// The wizard's error handlers, after a session expiry, reload the user (BaseActivity.loadUser)
// under these names.
suspend fun BaseActivity.onLoadUser() = loadUser()

suspend fun BaseActivity.onUnauthorized() = loadUser()

/** The activity itself, as the gender step's error handler reaches its user reload. */
internal val BaseActivity.viewModel: BaseActivity get() = this

suspend fun BaseActivity.loadUserData() = loadUser()

/** The store listing of the app, opened from [context] (the version-update dialog's confirm). */
fun openAppInStore(context: Context) = context.openAppInStore()
