package compat

import android.os.Build

/** Android version checks. */
object VersionChecks {
    /** True on Android 8.0 (API 26) and later. */
    fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
