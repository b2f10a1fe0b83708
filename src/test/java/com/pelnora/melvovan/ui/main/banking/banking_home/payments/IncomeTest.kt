/*
 * Opens PaymentsActivity directly from an intent and checks the income flow against the fake
 * Backend. open resets the Backend, stores a token, user id and nurse type for nurse-1, then
 * builds the activity with the caller's extras. One test checks that a missing module_type
 * finishes the screen. The other waits for the income total, taps a payment row, and checks the
 * pay stub and the requests logged for it.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments

import android.content.Intent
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

/** The income screen (BankHome's "income" intent), its payments, one pay stub. */
@RunWith(RobolectricTestRunner::class)
class IncomeTest {

    private fun waitFor(done: () -> Boolean) = AppLauncher.waitFor(done)

    private fun find(root: View, text: String): View? = when {
        // Matches whole text exactly, so "Weekly pay" does not match a longer label that contains
        // it.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Signs nurse-1 in and opens the payments screen with [intent]'s extras. */
    private fun open(intent: Intent): PaymentsActivity {
        // start then reset gives the test fresh Backend state before any token is issued against
        // it.
        Backend.start(); Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        // These are stored before setup() so the activity sees the signed-in nurse from its first
        // lifecycle call.
        preferences.setAuthToken(Backend.issue("nurse-1")); preferences.setUserId("nurse-1"); preferences.setNurseType("IN")
        // setClass keeps the caller's extras while pointing the intent at PaymentsActivity.
        // setup() takes it through create, start and resume.
        return Robolectric.buildActivity(PaymentsActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), PaymentsActivity::class.java)).setup().get()
    }

    @Test
    fun withoutAModuleTypeThePaymentsScreenCloses() = assertTrue(open(Intent()).isFinishing)

    @Test
    fun incomeListsPaymentsAndATapShowsThePayStub() {
        val activity = open(Intent().putExtra("module_type", "type_income"))
        val root = activity.window.decorView
        fun shows(text: String) = waitFor { AppLauncher.visibleTexts(root).any { text in it } }
        // The income total is written with a space after the dollar sign. shows matches any
        // visible text containing it.
        assertTrue(AppLauncher.visibleTexts(root).toString(), shows("$ 3314.5"))
        assertTrue(Backend.log.toString(), Backend.log.any { it.startsWith("GET nurse/pay/income-stats") })

        assertTrue(AppLauncher.visibleTexts(root).toString(), waitFor { find(root, "Weekly pay") != null })
        var row = find(root, "Weekly pay")!!
        // Climbs from the label to the nearest ancestor with a click listener, which is the row.
        // If no ancestor has one, the climb ends in a failed cast at the top.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertTrue(AppLauncher.visibleTexts(root).toString(), shows("$1284.5") && shows("Hours and earnings") && find(root, "Dental Basic") != null)
        // The stub is fetched for pay-1, the payment behind the tapped row.
        assertTrue(Backend.log.toString(), Backend.log.any { it.startsWith("GET nurse/pay/payments/pay-1") })
    }
}
