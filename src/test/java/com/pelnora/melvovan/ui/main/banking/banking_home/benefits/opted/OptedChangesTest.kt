/*
 * Covers leaving and changing the Dental enrolment from the Opted tab. Opting out needs a reason
 * and an attached document, changing the option needs both as well, and the backend may refuse
 * either. optOut and change open the screens and fill the forms, leaving the final tap to each
 * test. dental re-reads the opted-1 row from Backend.state on every call, so it sees changes made
 * by the app or by the test itself.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import android.view.View
import backend.Backend
import com.google.gson.JsonObject
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsScreen
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsScreen.shows
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsScreen.tap
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsScreen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Opting out of an opted benefit, and changing its enrolment option. */
@RunWith(RobolectricTestRunner::class)
class OptedChangesTest {

    /**
     * single throws if opted-1 is missing or appears twice, so each call also checks that the row
     * stays unique.
     */
    private fun dental() = Backend.state["benefit_enrolments"].asJsonArray.map { it as JsonObject }.single { it["plan_opted_id"].asString == "opted-1" }

    /** Opens Dental's details from the Opted tab, taps "Opt out", types [reason]; the activity and the dialog. */
    private fun optOut(reason: String): Pair<BenefitsActivity, OptOutDialogFragment> {
        val activity = BenefitsScreen.open()
        val root = activity.window.decorView
        assertTrue(shows(root, "Dental"))
        tap(root, "Dental")
        assertTrue(shows(root, "Benefit Details") && shows(root, "Employee + Spouse"))
        tap(root, activity.getString(R.string.opt_out))
        // The opt-out dialog is a fragment found by its tag, and the reason is written straight
        // into its binding.
        val dialog = activity.supportFragmentManager.findFragmentByTag("OptedOutDialog") as OptOutDialogFragment
        dialog.binding.reasonEt.setText(reason)
        return activity to dialog
    }

    @Test
    fun optingOutWithADocumentEndsTheEnrolment() {
        val (activity, dialog) = optOut("Covered by my spouse's plan")
        assertFalse(dialog.binding.optOutBtn.isEnabled) // a document is needed too
        dialog.binding.uploadTv.performClick()
        // attach answers the file picker that the upload click opened, giving the file the name
        // passed in.
        BenefitsScreen.attach(activity, "waiver.pdf")
        assertEquals("waiver.pdf", dialog.binding.attachmentNameTv.text.toString())
        dialog.binding.optOutBtn.performClick()
        // Opting out sets the row's status to CANCELLED and keeps the reason under
        // _opt_out_reason.
        assertTrue(waitFor { dental()["employee_status"].asString == "CANCELLED" })
        assertEquals("Covered by my spouse's plan", dental()["_opt_out_reason"].asString)
        val root = activity.window.decorView
        // With its only opted benefit ended, the Opted list reads empty.
        assertTrue(shows(root, "You have not opted for any benefits yet."))
        assertFalse("Dental Basic - Employee + Spouse" in BenefitsScreen.texts(root))
    }

    @Test
    fun anOptOutTheBackendRefusesShowsItsMessage() {
        val (activity, dialog) = optOut("Leaving the facility")
        dental().addProperty("employee_status", "CANCELLED") // ended meanwhile, on another device
        dialog.binding.uploadTv.performClick()
        BenefitsScreen.attach(activity, "letter.pdf")
        dialog.binding.optOutBtn.performClick()
        // The error comes as a second dialog, so the wait ignores the opt-out dialog itself until
        // another one is showing.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() != dialog.dialog })
        assertTrue(shows(ShadowDialog.getLatestDialog().window!!.decorView, "Plan not found"))
        // The details screen's Opt out button still shows because the enrolment did not end.
        assertTrue(activity.findViewById<View>(R.id.optOutBtn)!!.isShown)
    }

    /** Opens Dental's "Change Enrollment Option", picks "Employee only", types [reason] and attaches a document; the activity. */
    private fun change(reason: String): BenefitsActivity {
        val activity = BenefitsScreen.open()
        val root = activity.window.decorView
        assertTrue(shows(root, "Dental"))
        tap(root, "Dental")
        assertTrue(shows(root, "Change Enrollment Option"))
        tap(root, "Change Enrollment Option")
        assertTrue(shows(root, "Employee only"))
        // Pressing the option reveals the reason field asserted next.
        BenefitsScreen.press(root, "Employee only")
        assertTrue(shows(root, activity.getString(R.string.reason_for_changing)))
        BenefitsScreen.type(root, reason)
        assertFalse(activity.findViewById<View>(R.id.saveBtn)!!.isEnabled) // a document is needed too
        BenefitsScreen.press(root, activity.getString(R.string.upload))
        BenefitsScreen.attach(activity, "marriage.pdf")
        // Save is enabled only once the attachment is taken in, so the test polls instead of
        // checking once.
        assertTrue(waitFor { activity.findViewById<View>(R.id.saveBtn)!!.isEnabled })
        return activity
    }

    @Test
    fun changingToAnotherOptionWithAReasonAndDocumentSavesIt() {
        val activity = change("Spouse has own cover")
        activity.findViewById<View>(R.id.saveBtn)!!.performClick()
        assertTrue(shows(activity.window.decorView, "Congratulations!"))
        // The stored option becomes opt-6, and the typed reason is kept under _reason.
        assertEquals("opt-6", dental()["enrolment_id"].asString)
        assertEquals("Spouse has own cover", dental()["_reason"].asString)
    }

    @Test
    fun aChangeTheBackendRefusesShowsItsMessage() {
        val activity = change("Spouse has own cover")
        dental().addProperty("employee_status", "CANCELLED") // ended meanwhile, on another device
        activity.findViewById<View>(R.id.saveBtn)!!.performClick()
        // The refusal message shows on the screen, and dental keeps its original option opt-5.
        assertTrue(shows(activity.window.decorView, "This enrolment has ended."))
        assertEquals("opt-5", dental()["enrolment_id"].asString)
    }

    @Test
    fun anEmptyDocumentIsRefused() {
        val (activity, dialog) = optOut("Moving away")
        dialog.binding.uploadTv.performClick()
        // The empty third argument attaches a file with no content. The screen calls it broken and
        // Opt out stays disabled.
        BenefitsScreen.attach(activity, "blank.pdf", "")
        assertTrue(shows(activity.window.decorView, activity.getString(R.string.selected_file_broken)))
        assertFalse(dialog.binding.optOutBtn.isEnabled)
    }
}
