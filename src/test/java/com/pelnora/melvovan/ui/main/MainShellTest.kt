package com.pelnora.melvovan.ui.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import com.pelnora.melvovan.ui.MelvovanFCMService
import app.network.error.findNavController
import backend.Backend
import com.pelnora.melvovan.AppLauncher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.MelvovanApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    /** Job 0.2: a signed-in nurse lands on the main shell; the Banking tab opens the banking gate, which asks the backend for the bank account. */
    @Test
    fun signedInNurseSwitchesToTheBankingTab() {
        Backend.start()
        Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        val preferences = app.serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.bankingFragment
        AppLauncher.waitFor { "GET nurse/bank/account-status" in Backend.log }
        assertTrue(Backend.log.toString(), "GET nurse/bank/account-status" in Backend.log)
        assertEquals(R.id.bankingFragment, activity.findNavController().currentDestination!!.id)
    }

    private fun signIn(): MelvovanApplication {
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().apply { setAuthToken(Backend.issue("nurse-1")); setUserId("nurse-1") }
        return app
    }

    /** Job 0.2: tapping a BANK push while the app is not running opens the main shell on Banking. */
    @Test
    fun bankPushOnAColdStartOpensBanking() {
        val app = signIn()
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("type", "BANK").putExtra("id", "note-9")
            .putExtra("user_id", "nurse-1").putExtra("title", "Deposit received").putExtra("body", "Your pay is in.")
        Robolectric.buildService(MelvovanFCMService::class.java, push).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val tap = shadowOf(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single().contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.bankingFragment, activity.findNavController().currentDestination!!.id)
    }

    /** Job 0.2: the Shifts tab asks for location; the nurse denies it and the tab stays up. */
    @Test
    fun locationDeniedOnTheShiftsTab() {
        signIn()
        AppLauncher.launch()
        val main = shadowOf(AppLauncher.launch()).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.shiftsFragment, activity.findNavController().currentDestination!!.id)
    }
}
