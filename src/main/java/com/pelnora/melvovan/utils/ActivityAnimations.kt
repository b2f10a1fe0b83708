package com.pelnora.melvovan.utils

import android.app.Activity
import android.content.Intent
import com.melvovan.nurseapp.R

/** Starts [intent] from [activity] with the app's default enter/exit transition. */
fun startActivityWithDefaultAnimation(activity: Activity, intent: Intent) {
    activity.startActivity(intent)
    @Suppress("DEPRECATION")
    activity.overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
}
