/*
 * Exercises MainActivity's bottom-navigation shell. It covers reaching the Banking tab by a tap,
 * by a BANK push tapped while the activity is open, and by a BANK push opened on a cold start,
 * plus a denied location request on the Shifts tab. Tests sign in either through the login screen
 * or by writing a Backend-issued token into the preference store. They build MainActivity from the
 * intent the previous step recorded, and wait on the Backend's request log or on-screen texts with
 * AppLauncher.waitFor.
 */
package com.pelnora.melvovan.ui.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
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

    /**
     * Ben, signed in on the login screen, taps the Banking tab: the gate asks the backend for
     * his bank account and shows the no-bank screen, with Banking ticked; so on a second visit, after
     * the Shifts tab, and when a BANK push is tapped while the app is open.
     */
    @Test
    fun signedInNurseSwitchesToTheBankingTab() {
        // The first launch is the first-run onboarding. The second is expected to open on the
        // login form, whose fields are filled below.
        AppLauncher.launch()
        val login = AppLauncher.launch()
        Backend.reset()
        login.findViewById<EditText>(R.id.email)!!.setText("ben.ortiz@example.com")
        login.findViewById<EditText>(R.id.password)!!.setText("Welcome@2024")
        login.findViewById<View>(R.id.login)!!.performClick()
        // Login starts MainActivity through an intent that Robolectric only records; the next line
        // builds the activity from it.
        assertTrue(AppLauncher.waitFor { shadowOf(login).peekNextStartedActivity() != null })
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val activity = controller.get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // tap clicks a tab's view by its id, then idles the main looper so the navigation
        // completes before any check.
        val tap = { id: Int -> activity.findViewById<View>(id)!!.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        // Banking counts as shown once the remote check deposit text is on screen and Banking, not
        // Shifts, is checked.
        val bankingShows = {
            assertTrue(AppLauncher.waitFor { activity.getString(R.string.remote_check_deposit) in AppLauncher.visibleTexts(activity.window.decorView) })
            assertTrue(tabs.menu.findItem(R.id.bankingFragment).isChecked && !tabs.menu.findItem(R.id.shiftsFragment).isChecked)
        }
        tap(R.id.bankingFragment)
        // The first Banking visit must ask for the account status. The log is printed if that
        // request never shows up.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { "GET nurse/bank/account-status" in Backend.log })
        bankingShows()
        // Leaving and coming back must show the same no-bank screen again.
        tap(R.id.shiftsFragment)
        tap(R.id.bankingFragment)
        bankingShows()
        tap(R.id.shiftsFragment)
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("type", "BANK").putExtra("id", "note-9")
            .putExtra("user_id", "nurse-3").putExtra("title", "Deposit received").putExtra("body", "Your pay is in.")
        Robolectric.buildService(MelvovanFCMService::class.java, push).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // savedIntent is the intent inside the notification's content PendingIntent. newIntent
        // hands it to the running activity, as a tap does while the app is open.
        controller.newIntent(shadowOf(notifications.last().contentIntent).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        bankingShows()
    }

    private fun signIn(): MelvovanApplication {
        // Stores a Backend-issued nurse-1 token and user id directly, so tests skip the login
        // screen.
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().apply { setAuthToken(Backend.issue("nurse-1")); setUserId("nurse-1") }
        return app
    }

    /** Tapping a BANK push while the app is not running opens the main shell on Banking. */
    @Test
    fun bankPushOnAColdStartOpensBanking() {
        val app = signIn()
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("type", "BANK").putExtra("id", "note-9")
            .putExtra("user_id", "nurse-1").putExtra("title", "Deposit received").putExtra("body", "Your pay is in.")
        Robolectric.buildService(MelvovanFCMService::class.java, push).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one notification was posted.
        val tap = shadowOf(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single().contentIntent).savedIntent
        // Building MainActivity from the tapped intent is the cold start; navigation must land on
        // Banking.
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.bankingFragment, activity.findNavController().currentDestination!!.id)
    }

    /** The Shifts tab asks for location; the nurse denies it and the tab stays up. */
    @Test
    fun locationDeniedOnTheShiftsTab() {
        signIn()
        AppLauncher.launch()
        // With a token already stored, the second launch is expected to start MainActivity, taken
        // here from the recorded-activity queue.
        val main = shadowOf(AppLauncher.launch()).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = shadowOf(activity).lastRequestedPermission
        // Answers the last request under its own request code, with DENIED for each permission it
        // asked for.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        // Denial must leave Shifts as the current destination.
        assertEquals(R.id.shiftsFragment, activity.findNavController().currentDestination!!.id)
    }
}
