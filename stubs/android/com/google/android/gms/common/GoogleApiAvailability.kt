// Stands in for play-services-base's GoogleApiAvailability, which checks for the Google Play services
// app. Here the Play services APIs the app calls (location, maps, Places, SMS Retriever, Firebase
// messaging) are served in-process by the stand-ins in stubs/android, so they are always available.
package com.google.android.gms.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

class GoogleApiAvailability private constructor() : GoogleApiAvailabilityLight() {
    override fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    /** A dialog naming the error whose button opens its fix (result to [requestCode]); null when the user cannot fix it. */
    fun getErrorDialog(activity: Activity, errorCode: Int, requestCode: Int, cancelListener: DialogInterface.OnCancelListener?): Dialog? {
        if (!isUserResolvableError(errorCode)) return null
        val fix = getErrorResolutionIntent(activity, errorCode, "d")
        return AlertDialog.Builder(activity)
            .setMessage(getErrorString(errorCode))
            .setOnCancelListener(cancelListener)
            .setPositiveButton(android.R.string.ok) { _, _ -> fix?.let { activity.startActivityForResult(it, requestCode) } }
            .create()
    }

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
