package app.conversations

import app.ui.base.BaseActivity

/** Reloads the signed-in user's data after the session expired (BaseActivity.loadUser). */
suspend fun BaseActivity.loadUserData() = loadUser()
