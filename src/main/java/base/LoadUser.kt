package base

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine

/** Runs the session-expiry logout for the activity (LoadUserCoroutine). */
suspend fun loadUser(activity: BaseActivity) = LoadUserCoroutine(activity).load()
