package com.pelnora.melvovan.ui.main.shifts

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.AppProcess
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared setup of the shift screens' tests: a signed-in nurse on a device that knows where it is. */
object SignedInNurse {

    /** Signs [nurse] in with a fresh backend and grants location, the device standing at [lat], [lng]. */
    fun signIn(nurse: String = "nurse-1", type: String = "IN", lat: Double = 40.742, lng: Double = -73.974) {
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        // WorkManager as the app's manifest start-up would make it, once per app, running work at once.
        AppProcess.forgetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        Backend.start(); Backend.reset()
        app.serviceLazy.value.preferenceStoreProvider.get().apply {
            setAuthToken(Backend.issue(nurse)); setUserId(nurse); setNurseType(type)
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        moveTo(lat, lng)
    }

    /**
     * Anna (nurse-1) on a device at [lat], [lng] opens the app from the launcher (the second time, past its
     * first-run pages) and signs in on its login screen, after [setUp] changed the fresh backend; the main
     * screen it opens.
     */
    fun logIn(lat: Double = 40.742, lng: Double = -73.974, setUp: () -> Unit = {}): MainActivity {
        signIn(lat = lat, lng = lng)
        (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get().setAuthToken(null)
        AppLauncher.launch()
        val login = AppLauncher.launch()
        setUp()
        login.findViewById<EditText>(R.id.email)!!.setText("anna.carter@example.com")
        login.findViewById<EditText>(R.id.password)!!.setText("Password@123")
        login.findViewById<View>(R.id.login)!!.performClick()
        assertTrue(AppLauncher.visibleTexts(login.window.decorView).toString(), AppLauncher.waitFor { shadowOf(login).peekNextStartedActivity() != null })
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Moves shift [id] so it started an hour ago and runs seven more, in the device's time zone. */
    fun startedAnHourAgo(id: String) {
        val shift = Backend.state["shifts"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }
        val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        shift.addProperty("timezone", java.util.TimeZone.getDefault().id)
        shift.addProperty("shift_start", format.format(System.currentTimeMillis() - 3_600_000))
        shift.addProperty("shift_end", format.format(System.currentTimeMillis() + 7 * 3_600_000))
    }

    /** Shift [id] started an hour ago ([startedAnHourAgo]) and the nurse clocked in on it then. */
    fun clockedInAnHourAgo(id: String) {
        startedAnHourAgo(id)
        Backend.state["shift_actions"].asJsonArray.map { it.asJsonObject }.first { it["shift_id"].asString == id }.apply {
            addProperty("status", "ONGOING")
            addProperty("clock_in_time", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(System.currentTimeMillis() - 3_600_000))
        }
    }

    /** Waits for the early clock-out confirm ("Clock Out Early?") to show and taps its button [answer]. */
    fun answerEarlyClockOut(answer: Int) {
        val app = RuntimeEnvironment.getApplication()
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.takeIf { app.getString(R.string.clock_out_early) in AppLauncher.visibleTexts(it) } }
        assertTrue("no early clock-out confirm", AppLauncher.waitFor { dialog() != null })
        tap(dialog()!!, app.getString(answer))
    }

    /** The signed-in nurse's status on shift [id] as the backend holds it. */
    fun status(id: String, nurse: String = "nurse-1") = Backend.state["shift_actions"].asJsonArray.map { it.asJsonObject }
        .firstOrNull { it["shift_id"].asString == id && it["_owner"].asString == nurse }?.get("status")?.asString

    /** Reports a GPS fix at [lat], [lng], as the device would. */
    fun moveTo(lat: Double, lng: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }

    /** The main screen the signed-in nurse lands on (the Shifts tab's Browse page). */
    fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Taps the view on screen whose text starts with [text], once it shows enabled, or its nearest parent that takes taps. */
    fun tap(root: View, text: String) {
        AppLauncher.waitFor { find(root, text) != null }
        var view = find(root, text) ?: error("no \"$text\" in ${AppLauncher.visibleTexts(root)}")
        while (!view.hasOnClickListeners() && !view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(root: View, text: String): View? = when {
        !root.isShown || !root.getGlobalVisibleRect(Rect()) -> null
        root is TextView && root.isEnabled && root.text.startsWith(text) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shift row reading [text] on [main] and opens the details screen the tap starts. */
    fun openDetails(main: Activity, text: String): ShiftDetailsActivity {
        tap(main.window.decorView, text)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ShiftDetailsActivity::class.java.name, started?.component?.className)
        return Robolectric.buildActivity(ShiftDetailsActivity::class.java, started).setup().get()
    }
}
