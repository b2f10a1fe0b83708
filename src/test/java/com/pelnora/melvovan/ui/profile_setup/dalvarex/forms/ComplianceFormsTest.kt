/*
 * Tests each compliance form reached from the credential checklist: filling fields, signing,
 * saving and what the backend stores. open() signs in through AccountScreen, opens the credentials
 * screen, taps a form row by title and waits for a given view. sign() covers both signature paths.
 * If the upload request carries MediaStore.EXTRA_OUTPUT, it writes a PNG as the camera app would.
 * Otherwise it builds SignatureActivity from the request, draws a stroke and forwards the pad's
 * result. signAll and signAndSave wait for each attachment POST and then the form POST in
 * Backend.log, while stored() and signatures() read what the backend kept.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.content.DialogInterface
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.AccountScreen
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.ZoneOffset
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The compliance forms opened from the credential checklist, and the signature pad. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComplianceFormsTest {

    /**
     * Advances the clock 100 ms while running main-looper tasks, so short delayed posts also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Depth-first search for the first TextView whose text equals [text], ignoring visibility;
     * null when none matches.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Signs nurse-1 in on the login screen ([main]), taps Account, then the credentials row, then the [form] row. */
    private fun open(form: String, shown: Int, main: MainActivity = AccountScreen.signIn()): CredentialsActivity {
        // The cast fails the test if that row starts some other activity.
        val activity = AccountScreen.open(main, R.string.dalvarex) as CredentialsActivity
        assertTrue(AppLauncher.waitFor { idle(); form in AppLauncher.visibleTexts(activity.window.decorView) })
        var row = find(activity.window.decorView, form)!!
        // Climbs from the title to the nearest clickable ancestor, the row itself.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // [shown] becoming visible marks the form as opened; the form title is the failure
        // message.
        assertTrue(form, AppLauncher.waitFor { idle(); activity.findViewById<View>(shown)?.isShown == true })
        return activity
    }

    /**
     * Taps the signature section's upload, which opens the signature pad; a [stroke] is drawn on it
     * with the finger, then Submit hands the pad's own result back to the form. A camera scan gets
     * [png] as the camera app's photo.
     */
    private fun sign(activity: CredentialsActivity, section: Int, stroke: Boolean = true, button: Int = R.id.uploadImg): SignatureActivity? {
        // Each section holds its own copy of the upload button, so the same id is looked up inside
        // [section].
        activity.findViewById<View>(section)!!.findViewById<View>(button)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { photo -> // a camera scan: the camera app writes the photo
            activity.contentResolver.openOutputStream(photo)!!.use { it.write(png()) }
            // The camera answers with an empty intent because the photo is already at the output
            // URI; no pad exists, so null is returned.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
            return null
        }
        // Otherwise the request targets the signature pad, which is built from the request's own
        // intent.
        val pad = Robolectric.buildActivity(SignatureActivity::class.java, request.intent).setup().get()
        val view = pad.findViewById<View>(R.id.signatureView)!!
        // The five points are fractions of the view's size, e.g. (0.2, 0.2) on a 400×200 view
        // lands at (80, 40); the first is DOWN, the last UP and the three between MOVE.
        if (stroke) listOf(0.2f to 0.2f, 0.4f to 0.6f, 0.5f to 0.3f, 0.7f to 0.7f, 0.8f to 0.4f).forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.width, y * view.height, 0))
        }
        pad.findViewById<View>(R.id.submitBtn)!!.performClick()
        // The pad finishes only when it accepts a signature, and only then is its result code and
        // intent handed back to the form; an empty pad stays open and nothing is delivered.
        if (pad.isFinishing) shadowOf(activity).receiveResult(request.intent, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        return pad
    }

    /**
     * A blank 60×20 ARGB bitmap compressed to PNG at quality 100 serves as the camera's photo;
     * NATIVE graphics mode lets it really be encoded.
     */
    private fun png() = ByteArrayOutputStream().also { Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /**
     * Returns the form object stored under nurse-1's _compliance by key; throws if that form was
     * never stored.
     */
    private fun stored(form: String) = Backend.users().first { it["id"].asString == "nurse-1" }["_compliance"].asJsonObject[form].asJsonObject

    /** Taps [field], picks [date] on the MaterialDatePicker it opens (as a tap on that day does) and confirms it. */
    @Suppress("UNCHECKED_CAST")
    private fun pickDate(activity: CredentialsActivity, field: Int, date: LocalDate) {
        activity.findViewById<View>(field)!!.performClick()
        idle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it.childFragmentManager) }
        // The date selector is private, so it is set by reflection to the day at UTC midnight in
        // epoch millis, the form the picker uses for a chosen day.
        val picker = all(activity.supportFragmentManager).filterIsInstance<MaterialDatePicker<*>>().last()
        (MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker) as DateSelector<Long>)
            .select(date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        idle()
    }

    /** Signs [sections] in turn (tapping [button] in each), waiting for each signature to reach the backend. */
    private fun signAll(activity: CredentialsActivity, vararg sections: Int, button: Int = R.id.uploadImg) =
        sections.forEachIndexed { i, section ->
            sign(activity, section, button = button)
            // The i-th section (counting from 0) must raise the attachment POST count to i + 1, so
            // each signature reaches the backend before the next starts; after the second section
            // the count must be 2.
            assertTrue(Backend.log.toString(), AppLauncher.waitFor { idle(); Backend.log.count { it.endsWith("/attachments") } == i + 1 })
        }

    /** Signs [sections] as signAll does, then taps Save and waits for the forms to be sent. */
    private fun signAndSave(activity: CredentialsActivity, vararg sections: Int, button: Int = R.id.uploadImg) {
        signAll(activity, *sections, button = button)
        val save = activity.findViewById<View>(R.id.saveBtn)!!
        // Save enables only once every requirement is met, which may lag the last upload.
        assertTrue(AppLauncher.waitFor { idle(); save.isEnabled })
        save.performClick()
        // The filled form goes out as one POST to nurse/credentials/compliance-forms.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { idle(); "POST nurse/credentials/compliance-forms" in Backend.log })
    }

    private fun assertSuccessDialog() {
        // Success is shown in a dialog with the text "Form submitted successfully".
        assertTrue(AppLauncher.waitFor { idle(); ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Form submitted successfully"))
    }

    private fun type(activity: CredentialsActivity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> activity.findViewById<EditText>(id)!!.setText(text) }

    /**
     * Upload data of every stored attachment in upload order, so signatures()[0] is the first
     * signature sent.
     */
    private fun signatures() = Backend.state["credential_attachments"].asJsonArray.map { it.asJsonObject["upload_data"].asString }

    /** One date (copied to the consent date) and both signatures; the form reaches the backend. */
    @Test
    fun hipaaIsSignedTwiceAndSubmitted() {
        val activity = open("HIPAA Acknowledgement", R.id.saveBtn)
        pickDate(activity, R.id.dateTi, LocalDate.of(2026, 1, 5))
        // Picking the date in dateTi also fills the consent date field date2Ti.
        assertEquals("5 Jan 2026", activity.findViewById<TextView>(R.id.date2Ti)!!.text.toString())
        signAndSave(activity, R.id.uploadSignature, R.id.uploadSignature2)
        assertSuccessDialog()
        val form = stored("hipaa_compliance_form")
        // Both dates are stored in ISO form; the two signatures match in upload order, so
        // acknowledgement gets the first and consent the second.
        assertEquals(listOf("2026-01-05", "2026-01-05") + signatures(),
            listOf("acknowledgement_date", "consent_date", "acknowledgement_signature", "consent_signature").map { form[it].asString })
    }

    /** Applicant details, one screening option, a birth date, both signatures and the signing date. */
    @Test
    fun preScreeningIsFilledSignedAndSubmitted() {
        val activity = open("Pre-Screening Notice", R.id.saveBtn)
        type(activity, R.id.nameTi to "Anna Carter", R.id.ssnTi to "123456789", R.id.addressTi to "12 Elm St", R.id.cityTi to "Tampa",
            R.id.stateTi to "FL", R.id.zipCodeTi to "33601", R.id.countryTi to "USA", R.id.phone to "5550100001")
        // The inner cb of checkHere1cb is stored as is_conditional_certification_from_SWA true.
        activity.findViewById<View>(R.id.checkHere1cb)!!.findViewById<View>(R.id.cb)!!.performClick()
        pickDate(activity, R.id.dobTi, LocalDate.of(1990, 4, 12))
        pickDate(activity, R.id.signatureDateTi, LocalDate.of(2026, 1, 5))
        // This form's signature sections use the upload button rather than uploadImg.
        signAndSave(activity, R.id.uploadJobApplicantSignature, R.id.uploadSignature, button = R.id.upload)
        assertSuccessDialog()
        val info = stored("pre_screening_notice_form")["job_applicant_info"].asJsonObject
        // The phone field is stored as emergency_contact_number.
        assertEquals(listOf("Anna Carter", "123456789", "Tampa", "5550100001", "2026-01-05", signatures()[0]),
            listOf("name", "ssn", "city", "emergency_contact_number", "job_applicant_signature_date", "job_applicant_signature_url").map { info[it].asString })
        assertTrue(info["is_conditional_certification_from_SWA"].asBoolean)
    }

    /** Employee, provider and signer details with a signature scanned by the camera; the form reaches the backend. */
    @Test
    fun attestationIsFilledSignedAndSubmitted() {
        val activity = open("Attestation of Compliance", R.id.saveBtn)
        type(activity, R.id.employeeContractorFirstNameTi to "Anna Carter", R.id.addressTi to "1 Care Way, Tampa",
            R.id.providerOrEmployerNameTi to "Sunrise Care", R.id.nameTi to "Anna Carter", R.id.titleTi to "RN")
        pickDate(activity, R.id.dateTi, LocalDate.of(2026, 1, 5))
        // This form's uploadSignature takes a camera scan, so sign() writes the PNG, which still
        // ends in an attachment POST.
        signAndSave(activity, R.id.uploadSignature)
        // Here the success text shows within the activity's own views rather than in a dialog.
        assertTrue(AppLauncher.waitFor { idle(); "Form submitted successfully" in AppLauncher.visibleTexts(activity.window.decorView) })
        val form = stored("attestation_compliance_form")
        assertEquals(listOf("2026-01-05", "Anna Carter", "RN", signatures()[0]),
            listOf("attestation_date", "attestation_name", "attestation_title", "attestation_signature").map { form["attestation"].asJsonObject[it].asString })
        // The provider or employer name field is stored as employer_name under employee.
        assertEquals("Sunrise Care", form["employee"].asJsonObject["employer_name"].asString)
    }

    /** Opens the background-screening form and fills every required field as a user does; returns its Save button. */
    private fun fillCareProvider(activity: CredentialsActivity): View {
        type(activity, R.id.nameTi to "Anna", R.id.lastNameTi to "Carter", R.id.ssnTi to "123456789", R.id.birthPlaceTi to "Ohio",
            R.id.addressLine1Ti to "12 Elm St", R.id.cityTi to "Tampa", R.id.stateTi to "FL", R.id.zipCodeTi to "33601",
            R.id.countryTi to "USA", R.id.emailTi to "anna.carter@example.com", R.id.heightTi to "170", R.id.weightTi to "60")
        // This form's birth date uses the platform DatePickerDialog, whose months count from 0, so
        // (1990, 3, 12) is 12 April 1990, stored as "1990-04-12".
        activity.findViewById<View>(R.id.dobTi)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 3, 12) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        for (id in listOf(R.id.gender, R.id.race, R.id.hairColour, R.id.eyesColour)) // picks the second entry of each dropdown
            // Passing false to setText keeps the dropdown from filtering; item 1 is "Female" for
            // gender and "Brown" for hair colour, as the stored form confirms.
            activity.findViewById<AutoCompleteTextView>(id)!!.apply { setText(adapter.getItem(1).toString(), false) }
        return activity.findViewById(R.id.saveBtn)!!
    }

    /** Personal details, a birth date, contact and picked descriptors; saving sends the form and returns to the checklist. */
    @Test
    fun careProviderFormIsFilledAndSubmitted() {
        val activity = open("Background Screening", R.id.saveBtn)
        val save = fillCareProvider(activity)
        // Save enables right after filling; this form needs no signature.
        assertTrue(save.isEnabled)
        save.performClick()
        // saveBtn leaving the hierarchy shows the form closed and the checklist returned.
        assertTrue(AppLauncher.waitFor { idle(); activity.findViewById<View>(R.id.saveBtn) == null })
        assertTrue("Background Screening" in AppLauncher.visibleTexts(activity.window.decorView))
        val form = stored("care_provider_form")
        assertEquals(listOf("Anna", "Carter", "1990-04-12"), listOf("first_name", "last_name", "date_of_birth").map { form["application_info"].asJsonObject[it].asString })
        assertEquals(listOf("Female", "Brown"), listOf("sex", "hair_color").map { form["demographics"].asJsonObject[it].asString })
        assertEquals("anna.carter@example.com", form["contact_information"].asJsonObject["email"].asString)
    }

    /** A malformed email or a phone number not ten digits long keeps Save disabled. */
    @Test
    fun careProviderNeedsAValidEmailAndPhone() {
        val activity = open("Background Screening", R.id.saveBtn)
        val save = fillCareProvider(activity)
        // An address with no domain after "@".
        type(activity, R.id.emailTi to "anna.carter@")
        assertFalse(save.isEnabled)
        // Five digits, short of the ten required.
        type(activity, R.id.emailTi to "anna.carter@example.com", R.id.phone to "55501")
        assertFalse(save.isEnabled)
        type(activity, R.id.phone to "5550100001")
        assertTrue(save.isEnabled)
    }

    /** Error path: with the backend unreachable, Save replaces the form with the error screen and nothing is stored. */
    @Test
    fun careProviderSubmitFailureShowsTheErrorScreen() {
        val activity = open("Background Screening", R.id.saveBtn)
        val save = fillCareProvider(activity)
        // The backend stops only after the form has loaded, so only the submit fails.
        Backend.stop()
        save.performClick()
        assertTrue(AppLauncher.waitFor { idle(); activity.findViewById<View>(R.id.errorComposeView)!!.isShown })
        // constraint holds the form, which the error screen replaces.
        assertFalse(activity.findViewById<View>(R.id.constraint)!!.isShown)
        // No _compliance entry means no form was stored.
        assertTrue(Backend.users().first { it["id"].asString == "nurse-1" }["_compliance"] == null)
    }

    /** Name, date and a drawn signature are needed; then the form is submitted and locked. */
    @Test
    fun privacyPolicyIsSignedAndSubmitted() {
        val activity = open("Privacy Policy Acknowledgement", R.id.saveBtn)
        val save = activity.findViewById<View>(R.id.saveBtn)!!
        activity.findViewById<EditText>(R.id.nameTi)!!.setText("Anna Carter")
        activity.findViewById<View>(R.id.dateTi)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 0, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Name and date alone leave Save disabled until a signature is added.
        assertFalse(save.isEnabled)
        sign(activity, R.id.uploadSignature)
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { idle(); save.isEnabled })
        // The privacy policy credential is cred-7, and its signature goes to that credential's
        // attachments.
        assertTrue("POST nurse/credentials/cred-7/attachments" in Backend.log)
        save.performClick()
        // After submitting, Save disables again and the form stays locked.
        assertTrue(AppLauncher.waitFor { idle(); !save.isEnabled })
        val form = Backend.users().first { it["id"].asString == "nurse-1" }["_compliance"].asJsonObject["privacy_policy_form"].asJsonObject
        assertEquals(listOf("Anna Carter", "2026-01-05"), listOf(form["privacy_policy_name"].asString, form["privacy_policy_date"].asString))
        // The newest attachment is this form's signature, stored with document_type
        // PRIVACY_POLICY_SIGNATURE.
        val signature = Backend.state["credential_attachments"].asJsonArray.last().asJsonObject
        assertEquals(signature["upload_data"].asString, form["privacy_policy_signature_document"].asString)
        assertEquals("PRIVACY_POLICY_SIGNATURE", signature["document_type"].asString)
    }

    /** A rejected form is signed anew: a deleted signature is needed again before saving. */
    @Test
    fun aDeletedSignatureIsNeededAgainBeforeSaving() {
        val main = AccountScreen.signIn()
        // The status is changed after sign-in and before the form opens; passing [main] keeps open
        // from signing in a second time.
        Backend.state["credentials"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "cred-5" }.addProperty("status", "REJECTED")
        val activity = open("HIPAA Acknowledgement", R.id.saveBtn, main)
        val save = activity.findViewById<View>(R.id.saveBtn)!!
        pickDate(activity, R.id.dateTi, LocalDate.of(2026, 1, 5))
        signAll(activity, R.id.uploadSignature, R.id.uploadSignature2)
        assertTrue(AppLauncher.waitFor { idle(); save.isEnabled })
        val section = activity.findViewById<View>(R.id.uploadSignature)!!
        // Which delete button shows depends on how the uploaded signature is displayed; whichever
        // is visible is tapped.
        listOf(R.id.deleteUploadedDocBtn, R.id.deleteThumbnailBtn).map { section.findViewById<View>(it)!! }.first { it.isShown }.performClick()
        idle()
        // With one signature removed, Save disables again.
        assertFalse(save.isEnabled)
    }

    /** Declining the vaccine needs no signature; the form is sent and the success dialog shows. */
    @Test
    fun hepBDeclineIsSubmittedWithoutSignature() {
        val activity = open("Hepatitis B Consent", R.id.saveBtn)
        val save = activity.findViewById<View>(R.id.saveBtn)!!
        assertFalse(save.isEnabled)
        // Tapping the decline option's title selects it.
        activity.findViewById<View>(R.id.rb2)!!.findViewById<View>(R.id.titleTv)!!.performClick()
        // Declining enables Save at once, with no signature.
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(AppLauncher.waitFor { idle(); ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Success!", "Form submitted successfully")))
        val form = Backend.users().first { it["id"].asString == "nurse-1" }["_compliance"].asJsonObject["hep_b_compliance_form"].asJsonObject
        // Declining is stored as hep_b_vaccination_completed false.
        assertFalse(form["hep_b_vaccination_completed"].asBoolean)
    }

    /** Accepting the vaccine stays checked and needs the drawn signature; the form is sent with it. */
    @Test
    fun hepBAcceptIsSignedAndSubmitted() {
        val activity = open("Hepatitis B Consent", R.id.saveBtn)
        activity.findViewById<View>(R.id.rb1)!!.findViewById<View>(R.id.titleTv)!!.performClick()
        // The option's cb is a RadioButton, which must stay checked after the tap.
        assertTrue(activity.findViewById<View>(R.id.rb1)!!.findViewById<android.widget.RadioButton>(R.id.cb)!!.isChecked)
        // Accepting needs a signature before Save enables.
        assertFalse(activity.findViewById<View>(R.id.saveBtn)!!.isEnabled)
        signAndSave(activity, R.id.uploadSignature, button = R.id.upload)
        assertSuccessDialog()
        val form = stored("hep_b_compliance_form")
        assertTrue(form["hep_b_vaccination_completed"].asBoolean)
        assertEquals(signatures()[0], form["hep_b_signature_document"].asString)
    }

    /** Submitting an empty pad shows the app's message and returns nothing. */
    @Test
    fun anEmptySignatureIsRefused() {
        val activity = open("Privacy Policy Acknowledgement", R.id.saveBtn)
        // Submitting with no stroke leaves the pad open, so sign() returns the pad without handing
        // a result back.
        val pad = sign(activity, R.id.uploadSignature, stroke = false)!!
        idle()
        assertFalse(pad.isFinishing)
        assertTrue(AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Please add your signature"))
        // No attachment is posted for the empty pad.
        assertTrue(Backend.log.none { it.endsWith("/attachments") })
    }
}
