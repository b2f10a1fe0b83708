/*
 * Signs in nurse-1, opens the main screen, switches to Completed and opens the details of the
 * Sunrise General Hospital row. It then checks the details screen's rate, net pay, title, facility
 * and worked-time texts, which come from the fresh backend's data.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A completed shift, tapped in the Completed list, opens on its pay and hours. */
@RunWith(RobolectricTestRunner::class)
class ShiftStatsTest {

    @Test
    @Config(qualifiers = "h800dp")
    fun aCompletedShiftShowsItsStats() {
        SignedInNurse.signIn()
        val main = SignedInNurse.openMain()
        SignedInNurse.tap(main.window.decorView, "Completed")
        val root = SignedInNurse.openDetails(main, "Sunrise General Hospital").window.decorView
        // The wait's result is ignored, so if the label never shows, the asserts below fail with
        // the visible texts as their message.
        AppLauncher.waitFor { "Net Pay (excl. tax)" in AppLauncher.visibleTexts(root) }
        val texts = AppLauncher.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Shift Rate: $52/h", "Net Pay (excl. tax)", "$389.13", "Day shift - ER", "Sunrise General Hospital")))
        assertTrue(texts.toString(), "07 hr 29 min" in texts)
    }
}
