package app.address.ui

import app.ui.base.BaseActivity

/** The signed-in user's reload after a session expiry, as the map picker's error handler names it. */
internal class LocalUserReload(private val activity: BaseActivity) {
    suspend fun getLocalUser() = activity.loadUser()
}

internal val BaseActivity.profileViewModel get() = LocalUserReload(this)

/** Runs [block] in the calling coroutine. */
internal suspend fun coroutineLauncher(block: suspend () -> Unit) = block()
