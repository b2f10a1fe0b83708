package com.pelnora.melvovan

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.di.AppComponentImpl
import app.network.error.NotificationHelper
import com.google.firebase.FirebaseApp

class MelvovanApplication : Application() {

    /**
     * Built lazily, so AppComponentImpl is only created on first use of serviceLazy.
     */
    val serviceLazy = lazy {
        AppComponentImpl(this)
    }

    /** The root component (created on first read). */
    val appComponent: AppComponentImpl get() = serviceLazy.value

    override fun onCreate() {
        super.onCreate()
        // Notification channels are registered once per process start.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationHelper.createNotificationChannels(notificationManager)
        // Firebase (messaging for MelvovanFCMService) starts with the process.
        FirebaseApp.initializeApp(this)
    }
}
