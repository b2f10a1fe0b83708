/*
 * Opens the notifications screen as nurse-1, an in-house nurse, and checks that tapping an unread
 * "Shift assigned" entry marks note-2 read in the fake backend and starts ShiftDetailsActivity for
 * shift-1. find searches the view tree for a label, and isRead reads the backend's notifications
 * array.
 */
package com.pelnora.melvovan.ui.main.notifications

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notifications screen the bell opens, and acting on one notification. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private val app get() = RuntimeEnvironment.getApplication() as MelvovanApplication

    /**
     * Depth-first and in child order, this returns the first TextView whose whole text equals
     * text, or null when none does.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * single throws if the id is missing or appears twice.
     */
    private fun isRead(id: String) = Backend.state["notifications"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }["is_read"].asBoolean

    @Test
    fun tappingAnUnreadNotificationMarksItReadAndOpensItsShift() {
        Backend.start()
        Backend.reset()
        val preferences = app.serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java)).setup().get()
        val root = activity.window.decorView
        AppLauncher.waitFor { "Shift assigned" in AppLauncher.visibleTexts(root) }
        val texts = AppLauncher.visibleTexts(root)
        // With nurse type IN, the list is expected to hold both shift entries and no "New job
        // request".
        assertTrue(texts.toString(), texts.containsAll(listOf("New shift request", "Shift assigned")) && "New job request" !in texts)
        var row = find(root, "Shift assigned")!!
        // The label itself takes no tap, so the loop climbs to the nearest ancestor with a click
        // listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Marking the notification read reaches the backend asynchronously. The wait's result is
        // ignored, so the next line makes the real assertion.
        AppLauncher.waitFor { isRead("note-2") }
        assertTrue(isRead("note-2"))
        val opened = shadowOf(activity).nextStartedActivity
        // Class name and shift_id are compared as one pair, so a failure shows both values.
        assertEquals(ShiftDetailsActivity::class.java.name to "shift-1", opened.component!!.className to opened.getStringExtra("shift_id"))
    }
}
