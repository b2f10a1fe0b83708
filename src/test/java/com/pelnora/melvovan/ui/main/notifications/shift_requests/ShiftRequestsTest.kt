package com.pelnora.melvovan.ui.main.notifications.shift_requests

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 6.6: an in-house nurse's shift requests by day, accepting or declining one. */
@RunWith(RobolectricTestRunner::class)
class ShiftRequestsTest {

    private val app get() = RuntimeEnvironment.getApplication() as MelvovanApplication

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun status(id: String) = Backend.state["shift_requests"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }["status"].asString

    /** Opens the shift requests as the Shifts tab's counter does, ticks the day's "Day shift - Rehab" request and taps [button]; yes to the question. */
    private fun answer(button: Int) {
        Backend.start()
        Backend.reset()
        val preferences = app.serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
        val intent = Intent(app, NotificationsActivity::class.java).putExtra("navigate_to_shift_request", true)
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.shiftDateTabLayout)!!.getTabAt(2)!!.select()
        AppLauncher.waitFor { "Day shift - Rehab" in AppLauncher.visibleTexts(root) }
        assertTrue(AppLauncher.visibleTexts(root).toString(), "Day shift - Long term care" !in AppLauncher.visibleTexts(root))
        var row = find(root, "Day shift - Rehab")!!
        while (row !is ViewGroup || row.findViewById<CheckBox>(R.id.shiftSelectCb) == null) row = row.parent as View
        // A finger on the box presses it before the click lands.
        row.findViewById<CheckBox>(R.id.shiftSelectCb)!!.apply { isPressed = true }.performClick()
        activity.findViewById<View>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.yes))!!.performClick()
    }

    @Test
    fun acceptingTheDaysRequestAssignsTheShift() {
        answer(R.id.confirmBtn)
        AppLauncher.waitFor { status("sr-2") == "ACCEPTED" }
        assertEquals("ACCEPTED" to "PENDING", status("sr-2") to status("sr-1"))
    }

    @Test
    fun decliningTheDaysRequest() {
        answer(R.id.cancelBtn)
        AppLauncher.waitFor { status("sr-2") == "REJECTED" }
        assertEquals("REJECTED" to "PENDING", status("sr-2") to status("sr-1"))
    }
}
