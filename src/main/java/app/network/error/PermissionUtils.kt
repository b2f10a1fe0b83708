/*
 * Checks whether a runtime permission has been granted, in two call forms.
 */
package app.network.error

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds the runtime permission. */
fun isPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * The extension compiles to the same static signature (Context, String) as the function above, so
 * it needs another JVM name.
 */
@JvmName("hasPermission")
fun Context.isPermissionGranted(permission: String): Boolean = isPermissionGranted(this, permission)
