/*
 * Drives the profile-setup wizard end to end under Robolectric, starting from the app's own phone
 * sign-in so that the wizard opens with the intent the app really builds. open() rewrites
 * nurse-1's record in Backend after the reset, signs in, and builds UserProfileSetUpActivity from
 * the started intent. The helpers at(), pick() and texts() poll the main looper until a step's
 * fragment is attached, a list row exists or text is visible. Each test then checks both the
 * screen and what Backend stored or logged.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.content.Intent
import android.location.Address
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.network.error.findNavController
import backend.Backend
import com.canhub.cropper.CropImageView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddLocationActivity
import com.pelnora.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDate
import java.util.Locale

/** The profile-setup wizard as the profile list opens it for a nurse still to finish her profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileWizardTest {

    /**
     * Looked up again on each call, so assertions read the record as Backend holds it at that
     * moment.
     */
    private fun nurse() = Backend.users().first { it["id"].asString == "nurse-1" }

    /**
     * From the launcher, nurse-1 (her onboarding at [step], [cleared] fields unset) signs in by phone
     * with the texted code and picks her profile; returns the wizard the app opens for it.
     */
    private fun open(step: String, vararg cleared: String, extras: Intent.() -> Unit = {}): UserProfileSetUpActivity {
        // The launcher is started before the reset, and the nurse's record is edited only after
        // it, so these edits apply to the record as it stands after the reset.
        val login = AppLauncher.launch()
        Backend.reset()
        // The step is stored as a string, and the tests show its meaning: "0" opens on the
        // first-name step and "6" opens on the photo step.
        nurse().apply { cleared.forEach { remove(it) }; addProperty("is_onboarding_completed", false); addProperty("onboarding_step", step) }
        login.findViewById<View>(R.id.skipTv)!!.performClick()
        // Runs the work posted by the click before the phone field is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<EditText>(R.id.phone)!!.setText("5550100001")
        login.findViewById<View>(R.id.continueBtn)!!.performClick()
        // waitFor returns whether the condition came true, so asserting it makes a timeout fail
        // here rather than as a null dereference a few lines later.
        assertTrue(AppLauncher.waitFor { login.findViewById<OtpTextView>(R.id.otpView)?.isShown == true })
        (login.findViewById<OtpTextView>(R.id.otpView)!!.getChildAt(0) as EditText).setText("123456")
        login.findViewById<View>(R.id.submitBtn)!!.performClick()
        // The code is submitted and the next screen shows a dialog; its positive button has to be
        // pressed before the profile list appears.
        assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn)!!.performClick()
        // A view holder for row 0 exists only once the list has been laid out with data.
        assertTrue(AppLauncher.waitFor { login.findViewById<RecyclerView>(R.id.multipleProfileRv)?.findViewHolderForAdapterPosition(0) != null })
        login.findViewById<RecyclerView>(R.id.multipleProfileRv)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // peek does not consume the recorded start, so nextStartedActivity on the next line still
        // returns the same intent.
        assertTrue(AppLauncher.waitFor { shadowOf(login).peekNextStartedActivity() != null })
        // Robolectric only records activity starts, so the wizard is built here from that intent
        // after extras adds any test-specific values, and setup() takes it to resumed and visible.
        return Robolectric.buildActivity(UserProfileSetUpActivity::class.java, shadowOf(login).nextStartedActivity.apply(extras)).setup().get()
    }

    /** Waits (advancing the clock, so posted delays run) until step [id] shows its own view. */
    private fun UserProfileSetUpActivity.at(id: Int) = AppLauncher.waitFor {
        // Each poll advances the clock by 100 ms, so handlers posted with a delay get their turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // singleOrNull gives null while zero or two fragments are present, as during a transition,
        // so the wait continues until exactly one attached view is shown for the destination.
        findNavController().currentDestination?.id == id && host.childFragmentManager.fragments.singleOrNull()?.view?.isAttachedToWindow == true
    }
    private fun UserProfileSetUpActivity.pick(row: Int) {
        val list = findViewById<RecyclerView>(R.id.searchItemRv)!!
        // Rows are bound asynchronously, so this polls until the requested row has a view holder
        // before clicking it.
        AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun UserProfileSetUpActivity.texts() = AppLauncher.visibleTexts(window.decorView)

    /** Each step's answer (the birth date picked on the calendar) is saved as the nurse continues, from first name to job title. */
    @Test
    fun eachStepIsSavedFromNameToJobTitle() {
        // Step "0" with all six fields removed means every screen starts empty and each save is
        // observable.
        val activity = open("0", "first_name", "last_name", "dob", "gender", "labor_category", "job_title")
        assertTrue(activity.at(R.id.firstNameFragment))
        val next = activity.findViewById<View>(R.id.continueBtn)!!
        // Continue remains disabled until a first name is typed.
        assertFalse(next.isEnabled)
        activity.findViewById<EditText>(R.id.enterFirstNameEt)!!.setText("Maria")
        next.performClick()
        assertTrue(activity.at(R.id.lastNameFragment))
        // at() returns only after the next step is shown, so the save has reached Backend before
        // this read.
        assertEquals("Maria", nurse()["first_name"].asString)
        activity.findViewById<EditText>(R.id.enterLastNameEt)!!.setText("Lopez")
        activity.findViewById<View>(R.id.continueBtn)!!.performClick()
        assertTrue(activity.at(R.id.setBirthDateFragment))
        assertEquals("Lopez", nurse()["last_name"].asString)
        assertFalse(activity.findViewById<View>(R.id.continueBtn)!!.isEnabled)
        activity.findViewById<View>(R.id.dobET)!!.performClick()
        AppLauncher.pickDate(LocalDate.of(1990, 4, 12))
        // The picked date is displayed as "12 Apr 1990" but saved in ISO form, "1990-04-12", as
        // checked below.
        assertTrue(activity.texts().toString(), "12 Apr 1990" in activity.texts())
        activity.findViewById<View>(R.id.continueBtn)!!.performClick()
        assertTrue(activity.at(R.id.setGenderFragment))
        assertEquals("1990-04-12", nurse()["dob"].asString)
        // The female option is an included layout, and its tappable part is the inner cb checkbox.
        activity.findViewById<View>(R.id.femaleCb)!!.findViewById<CheckBox>(R.id.cb)!!.performClick()
        activity.findViewById<View>(R.id.continueBtn)!!.performClick()
        assertTrue(activity.at(R.id.selectCategoryFragment))
        assertEquals("F", nurse()["gender"].asString)
        // Row 0 is shown as "Nursing (1)" and stored by its id, "cat-nursing"; row 1 on the next
        // list is stored as "jt-lpn".
        activity.pick(0)
        assertTrue(activity.texts().toString(), "Nursing (1)" in activity.texts())
        activity.findViewById<View>(R.id.continueBtn)!!.performClick()
        assertTrue(activity.at(R.id.selectTitlesFragment))
        assertEquals("cat-nursing", nurse()["labor_category"].asString)
        activity.pick(1)
        assertTrue(activity.texts().toString(), "Licensed Practical Nurse (102)" in activity.texts())
        activity.findViewById<View>(R.id.continueBtn)!!.performClick()
        assertTrue(activity.at(R.id.addProfileImageFragment))
        assertEquals("jt-lpn", nurse()["job_title"].asString)
        // The log is also passed as the assertion message so that a failure prints every request
        // that was made.
        assertTrue(Backend.log.toString(), "GET nurse/job-categories" in Backend.log)
    }

    /** Photo skipped: the address comes back from the map picker, is saved, and the wizard ends. */
    @Test
    fun skippingThePhotoLeadsToTheAddressWhichIsSavedThenThankYou() {
        // Step "6" opens directly on the photo step, and the address is removed so the saved one
        // can only come from this run.
        val activity = open("6", "address")
        assertTrue(activity.at(R.id.addProfileImageFragment))
        activity.findViewById<View>(R.id.skipBtn)!!.performClick()
        assertTrue(activity.at(R.id.addAddressFragment))
        activity.findViewById<View>(R.id.addAddressBtn)!!.performClick()
        // Taking the request consumes it, so receiveResult can answer exactly this launch.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddLocationActivity::class.java.name, request.intent.component!!.className)
        val picked = Address(Locale.US).apply {
            thoroughfare = "500 Main St"; locality = "Springfield"; adminArea = "IL"; postalCode = "62701"
            countryName = "United States"; latitude = 39.8; longitude = -89.6
        }
        // The picker hands the Address back as the "LOCATION" extra; this result is what fills the
        // form.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("LOCATION", picked))
        shadowOf(Looper.getMainLooper()).idle()
        // Five fields are filled from thoroughfare, locality, adminArea, postalCode and
        // countryName, in that order.
        assertEquals(listOf("500 Main St", "Springfield", "IL", "62701", "United States"),
            listOf(R.id.streetLine1ET, R.id.cityET, R.id.stateET, R.id.zipCodeET, R.id.countryET).map { activity.findViewById<EditText>(it)!!.text.toString() })
        activity.findViewById<EditText>(R.id.streetOptionalET)!!.setText("Suite 2")
        activity.findViewById<View>(R.id.continueBtn)!!.performClick()
        assertTrue(activity.at(R.id.thankYouFragment))
        val saved = nurse()["address"].asJsonObject
        assertEquals(listOf("500 Main St", "Suite 2", "Springfield", "62701"),
            listOf("address_line1", "address_line2", "city", "zipcode").map { saved[it].asString })
        assertTrue("Thank you!" in activity.texts())
        activity.findViewById<View>(R.id.homeBtn)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Changing the email or the phone sends an OTP to the new one and opens its check. */
    @Test
    fun newEmailOrPhoneGetsAnOtpAndTheCodeCheck() {
        // These extras open the wizard in update mode on the email step for profile nurse-1.
        val email = open("0") { putExtra("profile_update", true).putExtra("update_email", true).putExtra("profile_id", "nurse-1") }
        assertTrue(email.at(R.id.addEmailAddressFragment))
        email.findViewById<EditText>(R.id.emailOrPhone)!!.setText("anna.new@")
        // An incomplete address such as "anna.new@" keeps Continue disabled.
        assertFalse(email.findViewById<View>(R.id.continueBtn)!!.isEnabled)
        email.findViewById<EditText>(R.id.emailOrPhone)!!.setText("anna.new@example.com")
        email.findViewById<View>(R.id.continueBtn)!!.performClick()
        assertTrue(Backend.log.toString(), email.at(R.id.validateOtpFragment))
        // The check screen shows the new address masked, with its first letter and domain left
        // visible.
        assertTrue(email.texts().toString(), "(a*********@example.com)" in email.texts())

        // A copy of the same intent with update_email false opens the phone step instead.
        val phone = Robolectric.buildActivity(UserProfileSetUpActivity::class.java, Intent(email.intent).putExtra("update_email", false)).setup().get()
        assertTrue(phone.at(R.id.addPhoneNumberFragment))
        phone.findViewById<EditText>(R.id.phone)!!.setText("5550109999")
        phone.findViewById<View>(R.id.verifyBtn)!!.performClick()
        assertTrue(Backend.log.toString(), phone.at(R.id.validateOtpFragment))
        // Matched by substring because the number appears inside a longer line of text.
        assertTrue(phone.texts().toString(), phone.texts().any { "5550109999" in it })
    }

    /** Resend on the new email's check sends the code to that email again. */
    @Test
    fun theNewEmailsCheckResendsByEmail() {
        val email = open("0") { putExtra("profile_update", true).putExtra("update_email", true).putExtra("profile_id", "nurse-1") }
        assertTrue(email.at(R.id.addEmailAddressFragment))
        email.findViewById<EditText>(R.id.emailOrPhone)!!.setText("anna.new@example.com")
        email.findViewById<View>(R.id.continueBtn)!!.performClick()
        assertTrue(email.at(R.id.validateOtpFragment))
        val resend = email.findViewById<View>(R.id.resendOtpBtn)!!
        // Resend is enabled only after a timer runs, so each poll advances the clock by five
        // seconds.
        assertTrue(AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); resend.isShown && resend.isEnabled })
        resend.performClick()
        assertTrue(email.texts().toString(), AppLauncher.waitFor { email.getString(R.string.resend_success_msg) in email.texts() })
        val sent = Backend.state["otp_sessions"].asJsonArray.map { it.asJsonObject["target"].asString }
        // The last two OTP sessions both target the new email, once for the first send and once
        // for the resend.
        assertEquals(sent.toString(), listOf("anna.new@example.com", "anna.new@example.com"), sent.takeLast(2))
    }

    /** Add photo offers camera or gallery; the gallery's photo opens in the crop dialog. */
    @Test
    fun aGalleryPhotoOpensInTheCropDialog() {
        val activity = open("6")
        assertTrue(activity.at(R.id.addProfileImageFragment))
        // Permissions are granted ahead of time so the tap opens the source sheet directly.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        activity.findViewById<View>(R.id.addProfileImageBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The sheet shows camera and gallery, but not the file picker.
        assertTrue(AppLauncher.visibleTexts(sheet).toString(), sheet.findViewById<View>(R.id.camera)!!.isShown && !sheet.findViewById<View>(R.id.filePicker)!!.isShown)
        sheet.findViewById<View>(R.id.gallery)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The gallery app answers with a content URI to a PNG it serves.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val photo = Uri.parse("content://media/external/images/media/7")
        // The registered supplier makes the content resolver return the PNG bytes when the app
        // opens this URI.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
        // The crop dialog opens on the picked photo. (Cropping itself can't run here: CanHub's
        // decoder asks EGL for the texture size, which Robolectric lacks, so the upload is not reached.)
        assertTrue(AppLauncher.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowDialog.getLatestDialog().findViewById<CropImageView>(R.id.cropImageView)?.isShown == true
        })
        // The save button shown alongside the crop view confirms that this is the crop dialog and
        // not some other dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.save)!!.isShown)
    }

    /** An expired session on a step's save shows the app's session-expired dialog and keeps the step. */
    @Test
    fun anExpiredSessionShowsTheSessionDialog() {
        val activity = open("0", "first_name")
        // With no tokens left, Backend rejects the save that follows.
        Backend.tokens.clear()
        activity.findViewById<EditText>(R.id.enterFirstNameEt)!!.setText("Maria")
        activity.findViewById<View>(R.id.continueBtn)!!.performClick()
        assertTrue(AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Session Expired", "Your session has expired. Please log in again.")))
        // The wizard remains on the first-name step after the dialog appears.
        assertEquals(R.id.firstNameFragment, activity.findNavController().currentDestination!!.id)
        // open() removed first_name, so its absence shows that the rejected save stored nothing.
        assertFalse(nurse().has("first_name"))
    }
}
