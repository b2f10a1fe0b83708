/*
 * Exercises enrolment from the Eligible tab: picking a benefit and plan, opting in to an option
 * and confirming, adding existing or new dependents, reloading options by pulling down, and a
 * refused enrolment. enrol goes through plans for Medical. medical reads Medical's enrolments
 * straight from Backend.state so tests can check what the server stored. Edits to Backend.state
 * between taps model changes made elsewhere, and shows waits for each asserted text.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.TextView
import backend.Backend
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonObject
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsScreen
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsScreen.shows
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Choosing an eligible plan and option, then adding dependents. */
@RunWith(RobolectricTestRunner::class)
class EnrolmentTest {

    /** From the bank home tile (Eligible tab) into [benefit]'s plans; the activity. */
    private fun plans(benefit: String): BenefitsActivity {
        // selectEligible opens on the Eligible tab. The From $120 / month line confirms the list
        // has loaded before a benefit is tapped by name.
        val activity = BenefitsScreen.open(selectEligible = true)
        assertTrue(shows(activity.window.decorView, "From $120 / month"))
        tap(activity.window.decorView, benefit)
        // Waits for the plans list, matched by the word available, so callers find the plan views
        // present.
        assertTrue(shows(activity.window.decorView, "available"))
        return activity
    }

    /** Opts in to the first plan of Medical with [option] and confirms; the activity. */
    private fun enrol(option: String): BenefitsActivity {
        val activity = plans("Medical")
        val root = activity.window.decorView
        assertTrue(shows(root, "PPO plan with a $1,500 deductible."))
        // The first plan's Opt In button is used, and the Silver PPO text asserted later belongs
        // to that plan.
        activity.findViewById<View>(R.id.optInBtn)!!.performClick()
        assertTrue(shows(root, option))
        tap(root, option)
        // Confirm is clicked without waiting, so callers check the Congratulations text or a
        // dialog to see the result.
        activity.findViewById<View>(R.id.confirmBtn)!!.performClick()
        return activity
    }

    /**
     * Keeps only the rows for plan-1 so tests can count its enrolments. asString throws if a row
     * lacks plan_id.
     */
    private fun medical() = Backend.state["benefit_enrolments"].asJsonArray.map { it as JsonObject }.filter { it["plan_id"].asString == "plan-1" }

    @Test
    fun choosingAPlanAndOptionEnrolsTheNurse() {
        val root = enrol("Employee only").window.decorView
        assertTrue(shows(root, "Congratulations!"))
        assertTrue(shows(root, "Your payment of $120 for this benefit will start"))
        assertTrue(shows(root, "You have selected the Silver PPO plan with the Employee only option."))
        // Exactly one row with option opt-1 proves that a single enrolment with the Employee only
        // choice was stored.
        assertEquals(listOf("opt-1"), medical().map { it["enrolment_id"].asString })
    }

    @Test
    fun dependentsPickedAfterEnrollingJoinThePlan() {
        val activity = enrol("Employee + Spouse")
        val root = activity.window.decorView
        assertTrue(shows(root, "Congratulations!"))
        tap(root, activity.getString(R.string.add_dependent))
        assertTrue(shows(root, "Mark Carter") && shows(root, "Silver PPO(Employee + Spouse)"))
        // check ticks the dependent's row, and confirming then sends the chosen dependents.
        BenefitsScreen.check(root, "Mark Carter")
        activity.findViewById<View>(R.id.confirmBtn)!!.performClick()
        // The result arrives as a dialog, so waitFor polls until the latest dialog is showing.
        assertTrue(BenefitsScreen.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(shows(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.dependent_request_received_title)))
        // single() also proves that adding dependents made no second enrolment for plan-1.
        assertEquals(listOf("depn-1"), medical().single()["dependent_ids"].asJsonArray.map { it.asString })
    }

    @Test
    fun aNewDependentAddedWhileEnrollingIsSaved() {
        val activity = enrol("Employee + Spouse")
        val root = activity.window.decorView
        assertTrue(shows(root, "Congratulations!"))
        tap(root, activity.getString(R.string.add_dependent))
        assertTrue(shows(root, "Mark Carter"))
        BenefitsScreen.press(root, activity.getString(R.string.add_new_dependent))
        assertTrue(BenefitsScreen.waitFor { activity.findViewById<View>(R.id.fullNameEt)?.isShown == true })
        // field sets text directly. pick passes false to setText so the dropdown's filtering does
        // not run and no suggestion list opens.
        val field = { id: Int, text: String -> activity.findViewById<TextView>(id)!!.text = text }
        val pick = { id: Int, text: String -> activity.findViewById<AutoCompleteTextView>(id)!!.setText(text, false) }
        field(R.id.fullNameEt, "Nora Carter")
        activity.findViewById<View>(R.id.dob)!!.performClick()
        // The date picker sits two child-fragment levels below the activity's fragments, hence the
        // double flatMap. It is a lambda so each call sees the current fragments.
        val pickers = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MaterialDatePicker<*>>() }
        assertTrue(BenefitsScreen.waitFor { pickers().isNotEmpty() })
        val picker = pickers().single()
        // The first day the calendar lets the user pick, then OK.
        val views = generateSequence(listOf(picker.dialog!!.window!!.decorView)) { l -> l.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }.flatten().toList()
        // Blank cells pad the month grid, so only cells with text are days. Clicks stop counting
        // once the picker holds a selection, so the first day that takes the click wins.
        for (g in views.filterIsInstance<GridView>()) for (day in (0 until g.childCount).map { g.getChildAt(it) }.filter { (it as? TextView)?.text?.isNotBlank() == true })
            if (picker.selection == null) g.performItemClick(day, g.getPositionForView(day), 0)
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        pick(R.id.gender, activity.getString(R.string.female))
        field(R.id.streetLine1, "1 Main St"); field(R.id.city, "Albany")
        pick(R.id.country, "United States")
        // Choosing the country loads its states, and the state can be picked only once that
        // request is in the log.
        assertTrue(BenefitsScreen.waitFor { "GET nurse/countries/us/states" in Backend.log })
        pick(R.id.state, "New York")
        field(R.id.zipCode, "1220")
        assertFalse(activity.findViewById<View>(R.id.addDependentBtn)!!.isEnabled) // a zip code has 5 digits
        field(R.id.zipCode, "12207")
        activity.findViewById<View>(R.id.addDependentBtn)!!.performClick()
        val saved = { Backend.state["dependents"].asJsonArray.map { it as JsonObject }.firstOrNull { it["full_name"].asString == "Nora Carter" } }
        assertTrue(BenefitsScreen.waitFor { saved() != null })
        // The saved dependent must carry type SPOUSE for this Employee + Spouse enrolment.
        assertEquals("SPOUSE", saved()!!["type"].asString)
        // This is a plain string comparison with Backend.today(), so the saved date of birth must
        // sort earlier in the same text format.
        assertTrue(saved()!!["dob"].asString < Backend.today())
        // Back on the list, the new dependent shows there.
        assertTrue(BenefitsScreen.waitFor { activity.findViewById<View>(R.id.fullNameEt)?.isShown != true } && shows(root, "Nora Carter"))
    }

    @Test
    fun pullingTheOptionsDownLoadsThemAgain() {
        val activity = plans("Medical")
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.optInBtn)!!.performClick()
        assertTrue(shows(root, "Employee only"))
        // Renamed meanwhile; pulling the options down shows the new name.
        Backend.state["benefits"].asJsonArray[0].asJsonObject["plan_details"].asJsonArray[0].asJsonObject["enrolment_options"].asJsonArray[0].asJsonObject.addProperty("name", "Employee alone")
        BenefitsScreen.pull(root)
        assertTrue(shows(root, "Employee alone"))
    }

    @Test
    fun aPlanTheNurseIsInCannotBeOptedIntoAgain() {
        // Dental already has an enrolment in the seeded data, so its plan's Opt In button must
        // stay disabled.
        val activity = plans("Dental")
        assertTrue(shows(activity.window.decorView, "Dental Basic"))
        assertFalse(activity.findViewById<View>(R.id.optInBtn)!!.isEnabled)
    }

    @Test
    fun anEnrolmentRefusedByTheBackendShowsItsMessage() {
        val activity = plans("Medical")
        activity.findViewById<View>(R.id.optInBtn)!!.performClick()
        assertTrue(shows(activity.window.decorView, "Employee only"))
        // Enrolled meanwhile (another device): the backend refuses a second enrolment.
        Backend.state["benefit_enrolments"].asJsonArray.add(Backend.obj("plan_opted_id" to "opted-9", "_owner" to "nurse-1", "benefit_id" to "ben-1",
            "plan_id" to "plan-1", "enrolment_id" to "opt-2", "employee_status" to "ENROLLED", "dependent_ids" to emptyList<String>()))
        tap(activity.window.decorView, "Employee only")
        activity.findViewById<View>(R.id.confirmBtn)!!.performClick()
        assertTrue(BenefitsScreen.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(shows(ShadowDialog.getLatestDialog().window!!.decorView, "You are already enrolled in this plan."))
        // Only the inserted opt-2 row exists, so the refused confirm stored nothing.
        assertEquals(listOf("opt-2"), medical().map { it["enrolment_id"].asString })
    }
}
