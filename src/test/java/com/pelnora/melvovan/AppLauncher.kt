package com.pelnora.melvovan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Starts the app as Android's launcher does: the activity that the manifest marks MAIN/LAUNCHER,
 * in a new task, with the backend stand-in listening where the app's settings point.
 */
object AppLauncher {

    fun launch(): Activity {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Runs the main looper while the app's background calls come back, until [done] holds or 20 s
     * pass; returns whether it holds.
     */
    fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    /** The texts of the text views under [view] that show on screen, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity's window to [name].png and writes its visible texts to [name].txt. */
    fun capture(activity: Activity, name: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        name.parentFile?.mkdirs()
        File(name.path + ".png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(name.path + ".txt").writeText(visibleTexts(root).joinToString("\n") + "\n")
    }

    /**
     * Picks [date] on the date picker that shows, as a user does: the month-and-year button, the
     * year in its list, the month arrows, then the day, which must show enabled, and OK.
     */
    fun pickDate(date: LocalDate) {
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(MaterialR.id.month_navigation_fragment_toggle)?.isShown == true })
        val dialog = ShadowDialog.getLatestDialog()
        val toggle = dialog.findViewById<TextView>(MaterialR.id.month_navigation_fragment_toggle)!!
        toggle.performClick()
        settle()
        val years = dialog.findViewById<RecyclerView>(MaterialR.id.mtrl_calendar_year_selector_frame)!!
        val year = (0 until years.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            years.scrollToPosition(at)
            settle()
            years.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { (it as TextView).text.toString() == "${date.year}" }
        }
        assertTrue("the picker offers no ${date.year}", year?.isShown == true && year.isEnabled)
        year!!.performClick()
        settle()
        val months = java.time.Month.values().map { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }
        val shown = months.indexOfFirst { toggle.text.startsWith(it) }
        val arrow = dialog.findViewById<View>(if (shown < date.monthValue - 1) MaterialR.id.month_navigation_next else MaterialR.id.month_navigation_previous)!!
        repeat(Math.abs(date.monthValue - 1 - shown)) { arrow.performClick(); settle() }
        assertEquals("${months[date.monthValue - 1]} ${date.year}", toggle.text.toString())
        val pages = dialog.findViewById<RecyclerView>(MaterialR.id.mtrl_calendar_months)!!
        val page = (pages.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val grid = pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById<android.widget.GridView>(MaterialR.id.month_grid)!!
        val day = (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.isShown && (it as TextView).text.toString() == "${date.dayOfMonth}" }
        assertTrue("$date can't be picked", day.isEnabled)
        grid.performItemClick(day, grid.getPositionForView(day), 0)
        settle()
        dialog.findViewById<View>(MaterialR.id.confirm_button)!!.let { assertTrue(it.isEnabled); it.performClick() }
        settle()
    }
}
