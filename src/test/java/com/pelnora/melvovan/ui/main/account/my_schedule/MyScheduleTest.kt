/*
 * A Robolectric test for MyScheduleActivity. It signs nurse-1 in and checks that today's Sunrise
 * shift is listed on opening. It then taps a neighbouring day in the same month, where the shift
 * disappears, and taps today again, where it returns. cells() and tap() find a day's cell by its
 * number in the calendar view and click the nearest clickable ancestor. Finally the test checks
 * that a schedule shifts GET was logged.
 */
package com.pelnora.melvovan.ui.main.account.my_schedule

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** The nurse's month calendar and the shifts of the day she taps. */
@RunWith(RobolectricTestRunner::class)
class MyScheduleTest {

    /**
     * This collects every shown TextView whose text equals [text]. A month grid can show the same
     * number twice when it includes days from the neighbouring months.
     */
    private fun cells(root: View, text: String): List<View> = when {
        root is TextView && root.text.toString() == text && root.isShown -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { cells(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Taps [day]'s cell in the month shown (the first of equal numbers early in a month, else the last). */
    private fun tap(activity: MyScheduleActivity, day: LocalDate) {
        val found = cells(activity.findViewById(R.id.calendarView)!!, day.dayOfMonth.toString())
        // Days before the 15th take the first match, and later days take the last. For example, on
        // a grid starting with 30 and 31 from the previous month, the 30th of this month is the
        // last "30", while the 2nd is the first "2".
        var cell = if (day.dayOfMonth < 15) found.first() else found.last()
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
    }

    @Test
    fun pickingADayListsThatDaysShifts() {
        Backend.start()
        Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
        val activity = Robolectric.buildActivity(MyScheduleActivity::class.java).setup().get()
        val texts = { AppLauncher.visibleTexts(activity.window.decorView) }
        // Today (with nurse-1's day shift at Sunrise) is chosen on opening.
        assertTrue(texts().toString(), AppLauncher.waitFor { "Sunrise General Hospital" in texts() })
        val today = LocalDate.now()
        // The neighbour stays in the same month: the day before, or day 2 when today is the 1st.
        tap(activity, if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1))
        assertTrue(texts().toString(), AppLauncher.waitFor { "Sunrise General Hospital" !in texts() })
        tap(activity, today)
        assertTrue(texts().toString(), AppLauncher.waitFor { "Sunrise General Hospital" in texts() })
        // The shift list must have come from a GET to nurse/schedule/shifts.
        assertTrue(Backend.log.any { it.startsWith("GET nurse/schedule/shifts") })
    }
}
