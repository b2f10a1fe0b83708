/*
 * Drives the benefits screens under Robolectric against the Backend object. Each test reads or
 * edits Backend's state and request log between taps. Tests open the screen through BenefitsScreen
 * or the Account tab, wait on visible text with shows and tap views by their label with tap. The
 * assertions therefore depend on the seeded enrolment, the Dental Basic Employee + Spouse option.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits

import android.view.View
import androidx.navigation.Navigation
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.AccountScreen
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsScreen.shows
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsScreen.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The benefits tabs and an opted benefit's screens. */
@RunWith(RobolectricTestRunner::class)
class BenefitsTest {

    @Test
    fun theTabsShowOptedHistoryAndFmla() {
        val root = BenefitsScreen.open().window.decorView
        assertTrue(shows(root, "Dental Basic - Employee + Spouse"))
        assertTrue(shows(root, "$45 / month"))
        tap(root, "History")
        // take(4) keeps the leading year of Backend.today(), so the expected History row spans the
        // whole current year.
        val year = Backend.today().take(4)
        assertTrue(shows(root, "01/01/$year - 12/31/$year"))
        tap(root, "FMLA")
        assertTrue(shows(root, "The Family and Medical Leave Act (FMLA) entitles"))
        // The History tab must have fetched its rows, and the backend's request log records that
        // call.
        assertTrue("GET nurse/benefits/history" in Backend.log)
        // A History row opens that enrolment's details.
        tap(root, "History")
        // waitFor polls until the row is listed again before it is tapped, because tapping too
        // early would find no view.
        assertTrue(BenefitsScreen.waitFor { "01/01/$year - 12/31/$year" in BenefitsScreen.texts(root) })
        tap(root, "01/01/$year - 12/31/$year")
        // The message argument prints every visible text if the details never show the option.
        assertTrue(BenefitsScreen.texts(root).toString(), BenefitsScreen.waitFor { "Employee + Spouse" in BenefitsScreen.texts(root) })
    }

    @Test
    fun pullingTheHistoryDownLoadsItAgain() {
        val root = BenefitsScreen.open().window.decorView
        assertTrue(shows(root, "Dental Basic - Employee + Spouse"))
        tap(root, "History")
        assertTrue(shows(root, "01/01/${Backend.today().take(4)}"))
        // The option changed meanwhile (another device); pulling the list down shows the new one.
        Backend.state["benefit_enrolments"].asJsonArray.single().asJsonObject.addProperty("enrolment_id", "opt-6")
        BenefitsScreen.pull(root)
        assertTrue(shows(root, "Dental Basic - Employee only"))
    }

    @Test
    fun anOptedBenefitShowsItsPlanTransactionsAndDependents() {
        val activity = AccountScreen.open(R.string.benefits) as BenefitsActivity // from the launcher, signed in, the Account tab's Benefits row
        val root = activity.window.decorView
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertTrue(shows(root, "Dental"))
        tap(root, "Dental")
        assertTrue(shows(root, "Benefit Details") && shows(root, "Employee + Spouse"))
        // opened clicks a view on the details and checks that text shows, then pops back and waits
        // for the details to reload. It returns only whether the text showed, because also
        // discards the reload check.
        val opened = { id: Int, text: String ->
            activity.findViewById<View>(id)!!.performClick()
            // Back on the details, the next tap waits until they have loaded again, as a nurse would.
            shows(root, text).also { nav.popBackStack(); shows(root, "Change Enrollment Option") && shows(root, "Employee + Spouse") }
        }
        assertTrue(opened(R.id.planDetailsLv, "Cleanings twice a year and basic fillings."))
        assertTrue(opened(R.id.viewTransactionsBtn, "$90"))
        // Lives count leads to the dependents list, which is left open as the test's last step.
        activity.findViewById<View>(R.id.livesCountLv)!!.performClick()
        assertTrue(shows(root, "Mark Carter"))
    }
}
