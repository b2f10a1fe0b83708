package app.notifications.shiftrequests

import app.ui.base.BaseActivity

/** Logs the expired session out (BaseActivity.loadUser), as the error handlers call it. */
suspend fun BaseActivity.loadUserCoroutine() = loadUser()
