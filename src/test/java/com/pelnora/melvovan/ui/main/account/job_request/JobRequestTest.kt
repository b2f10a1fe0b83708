/*
 * One Robolectric test walks an EN nurse through the job request screen. It signs nurse-3 in with
 * nurse type "EN", waits for the Lakeside request to load, taps Accept, and confirms in the
 * dialog. It then checks two things: that the activity starts MainActivity, and that the backend's
 * first job request is now APPROVED. The main looper is idled after each click so that dialogs and
 * started activities become observable.
 */
package com.pelnora.melvovan.ui.main.account.job_request

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An EN nurse accepts a facility's job request and goes back to the main screen. */
@RunWith(RobolectricTestRunner::class)
class JobRequestTest {

    @Test
    fun acceptingAJobRequestIsSaved() {
        Backend.start()
        Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-3"))
        preferences.setUserId("nurse-3")
        preferences.setNurseType("EN")
        // The nurse type is set before the activity is built, so the screen loads with "EN"
        // already stored.
        val activity = Robolectric.buildActivity(JobRequestActivity::class.java).setup().get()
        AppLauncher.waitFor { "Lakeside Care Center" in AppLauncher.visibleTexts(activity.window.decorView) }
        val texts = AppLauncher.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Lakeside Care Center" in texts && "Licensed Practical Nurse" in texts)

        activity.findViewById<View>(R.id.acceptBtn)!!.performClick()
        // Idling runs the click's queued work, so the confirmation dialog exists when ShadowDialog
        // is asked for the latest one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The expected message is the app's own format string filled with the facility name, so
        // wording changes in resources don't break the check.
        assertTrue(AppLauncher.visibleTexts(dialog).toString(), activity.getString(R.string.shift_request_accept_conf, "Lakeside Care Center") in AppLauncher.visibleTexts(dialog))
        // This collects every view in the dialog whose text matches the Yes string and clicks the
        // first one.
        ArrayList<View>().also { dialog.findViewsWithText(it, activity.getString(R.string.yes), View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // When no activity has started yet, the elvis branch sleeps 50 ms and yields null, so
            // the loop retries. With the 10 000 ms deadline that is at most about 200 polls, and
            // each poll idles the looper first.
            next = shadowOf(activity).nextStartedActivity ?: null.also { Thread.sleep(50) }
        }
        assertEquals(AppLauncher.visibleTexts(activity.window.decorView).toString(), MainActivity::class.java.name, next?.component?.className)
        // The accepted request is the first entry of the backend's job_requests array. The test
        // assumes the seeded state holds it at index 0.
        assertEquals("APPROVED", Backend.state["job_requests"].asJsonArray[0].asJsonObject["status"].asString)
    }
}
