package com.pelnora.melvovan.ui.main.shifts.details

import android.content.Intent
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 4.11: a completed shift's details open on its pay and hours. */
@RunWith(RobolectricTestRunner::class)
class ShiftStatsTest {

    @Test
    @Config(qualifiers = "h800dp")
    fun aCompletedShiftShowsItsStats() {
        SignedInNurse.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ShiftDetailsActivity::class.java).putExtra("shift_id", "shift-5")
        val root = Robolectric.buildActivity(ShiftDetailsActivity::class.java, intent).setup().get().window.decorView
        AppLauncher.waitFor { "Sunrise General Hospital" in AppLauncher.visibleTexts(root) }
        val texts = AppLauncher.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Shift Rate: $52/h", "Net Pay (excl. tax)", "$389.13", "Day shift - ER", "Sunrise General Hospital")))
        assertTrue(texts.toString(), "07 hr 29 min" in texts)
    }
}
