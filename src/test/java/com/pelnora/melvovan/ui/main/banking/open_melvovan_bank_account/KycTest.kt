/*
 * Drives bank account opening in MelvovanBankActivity through its KYC steps against the fake
 * Backend. openStep1 and openNurse1Onboarding sign in nurse-2 or nurse-1 with type_onboarding and
 * wait until step 1's first name has been filled. walkToW9 then passes the address step, runs a
 * caller hook on step 3, ticks the terms and submits, then ticks and proceeds on the W-9 sheet.
 * addDocuments feeds two ID files through a shadowed content resolver and an activity result, then
 * saves an SSN. Tests check navigation destinations, dialog texts, Backend.log lines and the JSON
 * state; one test starts from the launcher through AccountScreen instead.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.navigation.hostNavController
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.account.AccountScreen
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class KycTest {

    /** Opens account opening as the no-bank screen does (type_onboarding) for nurse-2, once step 1 has its data. */
    private fun openStep1(): MelvovanBankActivity {
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        val preferences = app.serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-2"))
        // Unlike nurse-1, nurse-2 has no bank account record for these steps to find;
        // addressOpensApplicationForNewNurse relies on that.
        preferences.setUserId("nurse-2")
        val intent = Intent(app, MelvovanBankActivity::class.java).putExtra("module_type", "type_onboarding")
        val activity = Robolectric.buildActivity(MelvovanBankActivity::class.java, intent).setup().get()
        // Tests act only after the backend's profile has filled firstName, so their edits are not
        // made on an empty form.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<EditText>(R.id.firstName)!!.text.isNotEmpty() })
        return activity
    }

    /** From the launcher: Anna, without an account, opens one from the Banking tab; a birth date picked on the calendar shows, a changed name is saved and step 2 opens; Personal details then shows that birth date, with Save on. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp") // Personal details' birth date shows without scrolling
    fun personalInfoIsSavedAndStep2Opens() {
        // This main screen is used twice: for the Banking tab here and for Personal details at the
        // end.
        val main = AccountScreen.signIn()
        // Removing it before the Banking tab opens leaves the signed-in nurse without an account,
        // so the tab offers open_melvovan_bank_account.
        Backend.state.getAsJsonArray("bank_accounts").remove(0) // nurse-1's
        // Draining the queue means the next nextStartedActivity is the one started by the
        // open-account tap.
        while (shadowOf(main).nextStartedActivity != null) Unit // the permission requests the main screen starts with
        main.findViewById<View>(R.id.bankingFragment)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { main.findViewById<View>(R.id.open_melvovan_bank_account)?.isShown == true })
        main.findViewById<View>(R.id.open_melvovan_bank_account)!!.performClick()
        // Robolectric records started intents instead of launching them, so the recorded intent is
        // built into the activity here.
        val activity = Robolectric.buildActivity(MelvovanBankActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<EditText>(R.id.firstName)!!.text.isNotEmpty() })
        assertEquals("Anna", activity.findViewById<EditText>(R.id.firstName)!!.text.toString())
        activity.findViewById<EditText>(R.id.lastName)!!.setText("Carter-Lee")
        activity.findViewById<View>(R.id.dob)!!.performClick()
        // pickDate works the calendar that the dob tap opened. The field then shows day, short
        // month name and year.
        AppLauncher.pickDate(java.time.LocalDate.of(1979, 11, 30))
        assertEquals("30 Nov 1979", activity.findViewById<EditText>(R.id.dob)!!.text.toString())
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        // Next saves the edited name and moves to kyc2Fragment. Waiting on the destination id
        // makes sure the save ran before the user record is read.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.hostNavController().currentDestination?.id == R.id.kyc2Fragment })
        // The last name is checked on nurse-1's user record, the nurse this flow signed in.
        val user = Backend.state.getAsJsonArray("users").map { it.asJsonObject }.first { it["id"].asString == "nurse-1" }
        assertEquals("Carter-Lee", user["last_name"].asString)
        val details = AccountScreen.open(main, R.string.personal_details)
        // Save must be on and the picked date must show, so the date saved during account opening
        // appears in the profile screen.
        assertTrue(AppLauncher.waitFor { details.findViewById<View>(R.id.saveBtn)!!.isEnabled && "30 Nov 1979" in AppLauncher.visibleTexts(details.window.decorView) })
    }

    /** West of UTC (New York): the birth date picked on the calendar shows as picked, not as the day before. */
    @Test
    fun birthDatePickedWestOfUtcShowsThatDay() {
        val zone = java.util.TimeZone.getDefault()
        // New York is behind UTC, so a date kept as UTC midnight would format there as 29 Nov; the
        // test expects 30 Nov.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        try {
            val activity = openStep1()
            activity.findViewById<View>(R.id.dob)!!.performClick()
            AppLauncher.pickDate(java.time.LocalDate.of(1979, 11, 30))
            assertEquals("30 Nov 1979", activity.findViewById<EditText>(R.id.dob)!!.text.toString())
        } finally {
            // Restoring the default in finally keeps the zone change from reaching later tests in
            // the same JVM.
            java.util.TimeZone.setDefault(zone)
        }
    }

    /** An empty name keeps "Next" off. */
    @Test
    fun emptyNameKeepsNextOff() {
        val activity = openStep1()
        // Clearing the filled name is enough; Next turns off without a tap.
        activity.findViewById<EditText>(R.id.firstName)!!.setText("")
        assertFalse(activity.findViewById<View>(R.id.nextBtn)!!.isEnabled)
    }

    /** Resuming account creation opens the terms step; accepting shows the bank's answer, then PIN setup starts. */
    @Test
    fun acceptTermsThenSetUpPin() {
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().setAuthToken(Backend.issue("nurse-1"))
        // type_continue_account_creation opens the terms step directly; only a token is stored for
        // it.
        val intent = Intent(app, MelvovanBankActivity::class.java).putExtra("module_type", "type_continue_account_creation")
        val activity = Robolectric.buildActivity(MelvovanBankActivity::class.java, intent).setup().get()
        val submit = activity.findViewById<View>(R.id.submit_btn)!!
        // Submit is off until the terms box is ticked.
        assertFalse(submit.isEnabled)
        activity.findViewById<CheckBox>(R.id.terms_and_privacy_cb)!!.performClick()
        submit.performClick()
        // Returns the latest dialog only while it is showing, so a dismissed dialog reads as null.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Waits for the review dialog, which appears after the kyc/preview request asserted next.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { dialog()?.let { "Review your details before submitting." in AppLauncher.visibleTexts(it.window!!.decorView) } == true })
        assertTrue(Backend.log.any { it.startsWith("GET nurse/bank/kyc/preview") })
        dialog()!!.findViewById<View>(R.id.positiveBtn)!!.performClick()
        // The intent started by positiveBtn is read from the shadow rather than launched, and its
        // class and module_type are checked.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SecurityActivity::class.java.name, next.component!!.className)
        assertEquals("type_on_boarding", next.getStringExtra("module_type"))
    }

    /** Walks nurse-1 (whose account record exists) through steps 1–3 ([onStep3] there) to the W-9 sheet and ticks its box; returns the sheet. */
    private fun walkToW9(activity: MelvovanBankActivity, onStep3: () -> Unit = {}): android.app.Dialog {
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        // Step 2's street is prefilled as 12 Hudson St; the tests go on only after it appears.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<EditText>(R.id.streetLine1)?.text?.toString() == "12 Hudson St" })
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        // Waits for both step 3's destination and its shown submit button before acting.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.hostNavController().currentDestination?.id == R.id.kyc3Fragment && activity.findViewById<View>(R.id.submitBtn)?.isShown == true })
        // The hook runs on step 3 before the terms are ticked, so documents or an SSN are in place
        // when submit is tapped.
        onStep3()
        activity.findViewById<CheckBox>(R.id.termsAndPrivacyCb)!!.performClick()
        activity.findViewById<View>(R.id.submitBtn)!!.performClick()
        // The W-9 sheet is recognised by having a proceedBtn.
        assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.proceedBtn) != null })
        val sheet = ShadowDialog.getLatestDialog()
        // This termsAndPrivacyCb is looked up within the sheet, not in the activity, which has its
        // own box with the same id.
        sheet.findViewById<CheckBox>(R.id.termsAndPrivacyCb)!!.performClick()
        sheet.findViewById<View>(R.id.proceedBtn)!!.performClick()
        // The sheet is returned after proceed is tapped; callers then read Backend state and any
        // later dialog.
        return sheet
    }

    /**
     * Matches openStep1 but for nurse-1, whose bank account record exists, so KYC submission runs
     * against that record.
     */
    private fun openNurse1Onboarding(): MelvovanBankActivity {
        Backend.start(); Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1")); preferences.setUserId("nurse-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MelvovanBankActivity::class.java).putExtra("module_type", "type_onboarding")
        val activity = Robolectric.buildActivity(MelvovanBankActivity::class.java, intent).setup().get()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<EditText>(R.id.firstName)!!.text.isNotEmpty() })
        return activity
    }

    /** Step 3: the SSN row's sheet takes both ID sides, each picked through the file app and uploaded, and the typed SSN on save. */
    private fun addDocuments(activity: MelvovanBankActivity) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.ssn)!!.performClick()
        assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.save_btn) != null })
        val sheet = ShadowDialog.getLatestDialog()
        // Repeats the same steps for both ID sides: the upload icon opens a chooser, filePicker
        // starts an activity for result, and a registered content URI is handed back.
        for ((side, name) in listOf(R.id.front_document to "front.pdf", R.id.back_document to "back.pdf")) {
            sheet.findViewById<View>(side)!!.findViewById<View>(R.id.uploadImg)!!.performClick()
            assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.filePicker)?.isShown == true })
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.filePicker)!!.performClick()
            val uri = Uri.parse("content://com.android.providers.downloads.documents/document/$name")
            // Registers bytes for the URI on the shadow content resolver so the app can read the
            // picked file. The bytes begin with a PDF header and carry the name.
            shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream("%PDF-1.4 $name".toByteArray()))
            // Delivers RESULT_OK with the URI for the intent the picker just started, as the file
            // app would.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
            // Each side's docUploadedGrp must turn VISIBLE before the next side is handled.
            assertTrue(Backend.log.toString(), AppLauncher.waitFor { sheet.findViewById<View>(side)!!.findViewById<View>(R.id.docUploadedGrp)!!.visibility == View.VISIBLE })
        }
        sheet.findViewById<EditText>(R.id.inputEt)!!.setText("12345678")
        // Eight digits keep Save off; the nine digits typed next turn it on.
        assertFalse("an 8-digit SSN keeps Save off", sheet.findViewById<View>(R.id.save_btn)!!.isEnabled)
        sheet.findViewById<EditText>(R.id.inputEt)!!.setText("123456789")
        sheet.findViewById<View>(R.id.save_btn)!!.performClick()
        // A successful save closes the sheet.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { !sheet.isShowing })
    }

    /** Address, the SSN and ID sides picked on step 3, and the W-9 certification submit the KYC; PIN setup follows. */
    @Test
    fun addressDocumentsAndW9SubmitKyc() {
        val activity = openNurse1Onboarding()
        walkToW9(activity) { addDocuments(activity) }
        val kyc = Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject.getAsJsonObject("kyc")
        // The SSN is stored as bare digits.
        assertEquals("123456789", kyc.getAsJsonObject("ssn")["data"].asString)
        // Only the filename prefix is checked: front and back, the names the URIs ended in.
        listOf("govt_id_front" to "front", "govt_id_back" to "back").forEach { (k, n) -> assertTrue(kyc.toString(), kyc.getAsJsonObject(k)["filename"].asString.startsWith(n)) }
        // The result dialog is the one that is both showing and has positiveBtn.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.positiveBtn) != null } }
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { dialog() != null })
        // Both the address PUT and the submit POST must be logged.
        assertTrue("PUT nurse/bank/address" in Backend.log && "POST nurse/bank/kyc/submit" in Backend.log)
        // A full submission sets the account status to SUBMITTED.
        assertEquals("SUBMITTED", Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject["status"].asString)
        dialog()!!.findViewById<View>(R.id.positiveBtn)!!.performClick()
        assertEquals(SecurityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** An SSN that begins with 0 keeps its zero, turns Save on and is saved as typed. */
    @Test
    fun ssnStartingWithZeroIsSaved() {
        val activity = openNurse1Onboarding()
        walkToW9(activity) {
            activity.findViewById<View>(R.id.ssn)!!.performClick()
            assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.save_btn) != null })
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<EditText>(R.id.inputEt)!!.setText("012345678")
            // The field shows the nine digits as 0-1234-5678, keeping the leading zero.
            assertEquals("0-1234-5678", sheet.findViewById<EditText>(R.id.inputEt)!!.text.toString())
            assertTrue("a 9-digit SSN turns Save on", sheet.findViewById<View>(R.id.save_btn)!!.isEnabled)
            sheet.findViewById<View>(R.id.save_btn)!!.performClick()
            assertTrue(Backend.log.toString(), AppLauncher.waitFor { !sheet.isShowing })
        }
        val kyc = Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject.getAsJsonObject("kyc")
        // Stored without dashes and with the leading zero, because it is compared as a string.
        assertEquals("012345678", kyc.getAsJsonObject("ssn")["data"].asString)
    }

    /** Error path: without both sides of the ID uploaded, submitting shows the error dialog with the bank's reason. */
    @Test
    fun missingIdDocumentsShowError() {
        val activity = openNurse1Onboarding()
        // No hook is passed, so no ID side is uploaded before the W-9 submit.
        walkToW9(activity)
        // Visible texts of the latest dialog while it shows, or an empty list when none shows. It
        // is re-read on every poll.
        val texts = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppLauncher.visibleTexts(it.window!!.decorView) }.orEmpty() }
        // The error string must show. The failure message joins Backend.log with the dialog texts.
        assertTrue(Backend.log.toString() + texts(), AppLauncher.waitFor { activity.getString(R.string.error) in texts() })
        // Status is APPROVED here, not SUBMITTED as after a full submission.
        assertEquals("APPROVED", Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject["status"].asString)
    }

    /** For a nurse with no bank record (nurse-2): saving the address opens her pending application and step 3 follows. */
    @Test
    fun addressOpensApplicationForNewNurse() {
        val activity = openStep1()
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<EditText>(R.id.streetLine1)?.text?.toString() == "12 Hudson St" })
        // Changing the prefilled street shows that the saved address is the typed one.
        activity.findViewById<EditText>(R.id.streetLine1)!!.setText("80 Pine St")
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.hostNavController().currentDestination?.id == R.id.kyc3Fragment && activity.findViewById<View>(R.id.submitBtn)?.isShown == true })
        // single requires exactly one account owned by nurse-2 after the address step.
        val account = Backend.state.getAsJsonArray("bank_accounts").map { it.asJsonObject }.single { it["_owner"].asString == "nurse-2" }
        // The new record is PENDING and holds the typed street.
        assertEquals("PENDING", account["status"].asString)
        assertEquals("80 Pine St", account["_address"].asJsonObject["address_line1"].asString)
    }
}
