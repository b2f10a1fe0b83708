/*
 * Launches the app twice from its launcher entry. The first run must show the onboarding slider
 * with its first title and the Skip text. The second run must open the onboarding navigation on
 * the login screen.
 */
package com.pelnora.melvovan

import app.network.error.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** A first launch opens the onboarding host on the intro slider, then the next one skips it. */
    @Test
    fun launcherShowsTheSliderOnFirstRunThenSignIn() {
        val first = AppLauncher.launch()
        assertTrue(first is OnboardingActivity)
        val texts = AppLauncher.visibleTexts(first.window.decorView)
        val titles = first.resources.getStringArray(R.array.oboarding_title_list)
        assertTrue(texts.toString(), texts.contains(titles[0]))
        assertTrue(texts.contains(first.getString(R.string.skip)))

        // The cast fails the test if the second launch starts any other activity. Only the
        // navigation destination differs from the first run.
        val again = AppLauncher.launch() as OnboardingActivity
        val destination = again.findNavController().currentDestination!!.id
        assertEquals(R.id.loginFragment, destination)
    }
}
