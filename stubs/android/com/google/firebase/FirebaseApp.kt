// Stands in for firebase-common's FirebaseApp, which reads the google-services values the app does
// not have. Here the default app is the application it was started with (FirebaseApp.initializeApp),
// which the Firebase messaging stand-in (messaging/FirebaseMessaging.kt) works from.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            FirebaseApp(context.applicationContext ?: context).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = default ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        )
    }
}
