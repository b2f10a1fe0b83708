/*
 * Robolectric tests of the main screen's Account tab, run on a tall w411dp-h1600dp screen, which
 * tapRow needs because it only searches the list's attached child views. openAccountTab resets the
 * fake Backend and writes a newly issued token, user id, nurse type and login mode into the app's
 * preference store. It then builds MainActivity with the Account tab already selected. Tests read
 * the visible texts, tap rows and poll with waitFor for the activity a tap starts. The logout test
 * instead signs in through AccountScreen, so it also covers the login screen, the Banking tab and
 * a second user signing in after logout.
 */
package com.pelnora.melvovan.ui.main.account

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.personal_details.PersonalDetailsActivity
import com.pelnora.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Account tab of the main screen, and the personal details reached from its menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AccountTest {

    /**
     * Each call resets the backend and overwrites the token, user id, nurse type and login mode,
     * so one test can call it twice and get a second, independent MainActivity.
     * menuRowsFollowTheNurseType does this for nurse-1 (IN) and nurse-3 (EN).
     */
    private fun openAccountTab(nurse: String, type: String): MainActivity {
        Backend.start()
        Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue(nurse))
        preferences.setUserId(nurse)
        preferences.setNurseType(type)
        preferences.setLoginMode(0)
        // The tab is picked before the first layout, so the Shifts tab's pages are never drawn.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.accountFragment
        // The rest of the lifecycle runs only after the tab is chosen. Idling the main looper then
        // runs the tasks posted during start-up before the test reads any views.
        val activity = controller.start().postCreate(null).resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper so posted callbacks run, then
     * calls check. On timeout it fails with the texts visible on the activity's window, which
     * shows which screen was reached instead.
     */
    private fun waitFor(activity: MainActivity, check: () -> Intent?): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        var found: Intent? = null
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The elvis branch sleeps 50 ms only when check returned null, and it leaves found
            // null so the loop runs again.
            found = check() ?: null.also { Thread.sleep(50) }
        }
        return found ?: error(AppLauncher.visibleTexts(activity.window.decorView).toString())
    }

    /**
     * Matches a row by its itemNameTv text against the string resource. A row that is not an
     * attached child is never seen, and first then throws NoSuchElementException.
     */
    private fun tapRow(activity: MainActivity, title: Int) {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.settingsRv)!!
        val name = activity.getString(title)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.itemNameTv)!!.text == name }.performClick()
    }

    @Test
    fun menuRowsFollowTheNurseType() {
        val facility = openAccountTab("nurse-1", "IN")
        val texts = AppLauncher.visibleTexts(facility.window.decorView)
        for (row in listOf(R.string.personal_details, R.string.my_schedule, R.string.facility_details, R.string.change_password, R.string.paid_time_off)) {
            assertTrue(texts.toString(), facility.getString(row) in texts)
        }
        assertFalse(facility.getString(R.string.job_requests) in texts)

        // The second openAccountTab call builds a fresh screen as an EN nurse, and the rows flip:
        // Job requests appears, while Facility details and Paid time off do not. Strings are still
        // read through the first activity, which shares the same resources.
        val agencyNurse = AppLauncher.visibleTexts(openAccountTab("nurse-3", "EN").window.decorView)
        assertTrue(agencyNurse.toString(), facility.getString(R.string.job_requests) in agencyNurse)
        assertFalse(facility.getString(R.string.facility_details) in agencyNurse)
        assertFalse(facility.getString(R.string.paid_time_off) in agencyNurse)
    }

    @Test
    fun personalDetailsRowLoadsTheProfileAndOpensItsScreen() {
        val activity = openAccountTab("nurse-1", "IN")
        tapRow(activity, R.string.personal_details)
        // nextStartedActivity removes the intent it returns, so waitFor yields the first activity
        // started after the tap. By then Backend.log must also hold a GET for the profile.
        val next = waitFor(activity) { shadowOf(activity).nextStartedActivity }
        assertEquals(PersonalDetailsActivity::class.java.name, next.component?.className)
        assertTrue(Backend.log.toString(), Backend.log.any { it.startsWith("GET") && "profile" in it })
    }

    @Test
    fun privacyAndDeleteAccountOpenTheirWebPages() {
        val activity = openAccountTab("nurse-1", "IN")
        tapRow(activity, R.string.privacy_policy)
        // Read without waiting, so the privacy row must start WebViewActivity within the click
        // itself. Its url extra must end with the nurse privacy-policy path.
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        assertTrue(privacy.getStringExtra("url")!!.endsWith("nurse/privacy-policy"))

        // Delete account is a separate button outside the list. Its started intent is read after
        // idling the looper.
        activity.findViewById<View>(R.id.deleteAccount)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val delete = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, delete.component?.className)
        assertTrue(delete.getStringExtra("url")!!.endsWith("deleteaccount"))
    }

    /**
     * Signed in on the login screen, Anna opens Banking, then logs out on the Account tab; sign-in
     * shows, then and on the next launch; Ben, signed in there next, taps Banking and sees the no-bank screen.
     */
    @Test
    fun logoutEndsTheSessionAndReturnsToSignIn() {
        // The token checked later is the one this real sign-in stored, not one taken from
        // Backend.issue.
        val activity = AccountScreen.signIn()
        val token = (activity.application as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get().authToken
        while (shadowOf(activity).nextStartedActivity != null) Unit // the permission requests the main screen starts with
        activity.findViewById<View>(R.id.bankingFragment)!!.performClick()
        // Banking first shows an OTP screen, and the wait ends once otp_view is shown.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<OtpTextView>(R.id.otp_view)?.isShown == true })
        activity.findViewById<View>(R.id.accountFragment)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.logoutBtn)!!.performClick()
        // Logout must start OnboardingActivity, finish the main screen, and remove Anna's token
        // from the backend's token map.
        val next = waitFor(activity) { shadowOf(activity).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
        assertFalse(Backend.tokens.containsKey(token))
        val login = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        // Both the onboarding screen that logout started and a fresh launch must show the log-in
        // text and start no other activity, so neither skips ahead to the main screen.
        for (signIn in listOf(login, AppLauncher.launch())) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(AppLauncher.visibleTexts(signIn.window.decorView).toString(),
                signIn.getString(R.string.onb_log_in) in AppLauncher.visibleTexts(signIn.window.decorView))
            assertEquals(null, shadowOf(signIn).nextStartedActivity?.component?.className)
        }
        // Ben signs in on the same onboarding screen that logout opened.
        val ben = AccountScreen.signIn(login, "ben.ortiz@example.com", "Welcome@2024")
        while (shadowOf(ben).nextStartedActivity != null) Unit
        // Counts exact account-status requests. Tapping Banking must add exactly one of them and
        // show the remote check deposit text.
        val asked = { Backend.log.count { it == "GET nurse/bank/account-status" } }
        val before = asked()
        ben.findViewById<View>(R.id.bankingFragment)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { ben.getString(R.string.remote_check_deposit) in AppLauncher.visibleTexts(ben.window.decorView) })
        assertEquals(Backend.log.toString(), before + 1, asked())
    }
}
