/*
 * Opens the debit card screen as nurse-1 and checks that the card number can be revealed. The test
 * resets the backend, stores nurse-1's token and builds DebitCardActivity. It then waits for the
 * card request to appear in Backend.log and for the "View details" label. Tapping that label opens
 * a dialog, so the number is searched for in the dialog windows rather than the activity's own
 * window.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home

import android.view.View
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebitCardTest {

    /** The card screen loads the card; "View details" shows the card number. */
    @Test
    fun cardScreenRevealsCardNumber() {
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().setAuthToken(Backend.issue("nurse-1"))
        val activity = Robolectric.buildActivity(DebitCardActivity::class.java).setup().get()
        // Waits until the card request shows up in the backend's log.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { "GET nurse/bank/debit-card" in Backend.log })
        val texts = { AppLauncher.visibleTexts(activity.window.decorView) }
        // The label is looked up from resources, so the check holds in any locale the test runs
        // with.
        assertTrue(texts().toString(), AppLauncher.waitFor { activity.getString(R.string.view_details) in texts() })
        activity.findViewById<View>(R.id.viewDetails)!!.performClick()
        // Gathers texts from the window of every DialogFragment's dialog, looking at both
        // top-level fragments and their child fragments, because the details sheet lives in its
        // own window outside the activity's decor view.
        val sheet = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }.flatMap { AppLauncher.visibleTexts(it) } }
        // A substring match, so the digits pass even inside a longer or formatted text.
        assertTrue(sheet().toString(), AppLauncher.waitFor { sheet().any { "9010" in it } })
    }
}
