/*
 * Drives the whole profile-setup flow: a nurse whose profile is marked incomplete logs in, and the
 * intent the login screen records is used to build ProfileSetupActivity. Robolectric records
 * started activities instead of launching them, so each screen change is checked through the
 * recorded intent. The test fills the personal-details form, using pick for the two list-sheet
 * fields and reflection into MaterialDatePicker for the date. After each save it checks the
 * backend's stored user. Every step waits on the main looper through idle and AppLauncher.waitFor,
 * so asynchronous saves and UI changes finish before the next assertion reads them.
 */
package com.pelnora.melvovan.ui.profile_setup

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale

/** A nurse whose profile is unfinished signs in on the login screen and is taken through profile setup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProfileSetupTest {

    /**
     * Looks the user up again on each call rather than holding it, so assertions see what the
     * backend holds after reset and saves; first throws if no user has id "nurse-1".
     */
    private fun nurse() = Backend.users().first { it["id"].asString == "nurse-1" }
    /**
     * Advances Robolectric's clock by 100 ms while running main-looper tasks, so tasks posted with
     * a short delay also run, which a plain idle() would leave queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    /**
     * Collects every added fragment depth first, parent before children, because a dialog fragment
     * such as the date picker may sit in a child manager rather than the activity's own.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Taps [field] and the [row] of the list its sheet shows. */
    private fun pick(activity: Activity, field: Int, row: Int) {
        // The field opens a dialog holding a RecyclerView with id countryCodeRv; the newest dialog
        // is taken to be that sheet.
        activity.findViewById<View>(field)!!.performClick()
        idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.countryCodeRv)!!
        // Rows bind asynchronously, so waitFor keeps idling until the view holder at [row] exists,
        // and the assertion fails if it never does.
        assertTrue(AppLauncher.waitFor { idle(); list.findViewHolderForAdapterPosition(row) != null })
        // The row text is captured before the click because the sheet closes afterwards.
        val picked = (list.findViewHolderForAdapterPosition(row)!!.itemView as TextView).text.toString()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        // The sheet ("name (code)" rows) closes and the form shows the picked name.
        assertFalse(list.isShown)
        val shown = activity.findViewById<TextView>(field)!!.text.toString()
        // The field must show only the part of the row before " (", e.g. a row "Alpha (A)" leaves
        // "Alpha"; the isNotEmpty check keeps an empty field from passing.
        assertTrue("$shown for $picked", shown.isNotEmpty() && picked.startsWith("$shown ("))
    }

    /** Signed in by email and password, the nurse fills personal details and the address; both are saved, then Skip leaves the credentials step for home. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun personalDetailsAndAddressAreSavedForTheSignedInNurse() {
        AppLauncher.launch()
        val login = AppLauncher.launch()
        // reset restores the seeded data, so the profile flag must be set after it or it would be
        // wiped.
        Backend.reset()
        // With _profile_complete false, login routes to ProfileSetupActivity instead of home, as
        // the intent check below asserts.
        nurse().addProperty("_profile_complete", false)
        login.findViewById<EditText>(R.id.email)!!.setText("anna.carter@example.com")
        login.findViewById<EditText>(R.id.password)!!.setText("Password@123")
        login.findViewById<View>(R.id.login)!!.performClick()
        // peekNextStartedActivity waits without consuming the intent; nextStartedActivity then
        // takes it.
        assertTrue(AppLauncher.waitFor { shadowOf(login).peekNextStartedActivity() != null })
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(ProfileSetupActivity::class.java.name, intent.component!!.className)
        // Building the screen from the login's own intent carries over any extras the login
        // passes.
        val activity = Robolectric.buildActivity(ProfileSetupActivity::class.java, intent).setup().get()
        idle()
        activity.findViewById<EditText>(R.id.firstNameInput)!!.setText("Maria")
        activity.findViewById<EditText>(R.id.lastName)!!.setText("Lopez")
        activity.findViewById<AutoCompleteTextView>(R.id.gender)!!.setText(activity.getString(R.string.female), false)
        activity.findViewById<View>(R.id.dob)!!.performClick()
        idle()
        // The dob picker is the last MaterialDatePicker among added fragments; its private
        // dateSelector is set by reflection to 12 April 1990 as UTC midnight in epoch millis, the
        // form the picker uses for a day, and confirming shows "12 Apr 1990".
        val picker = all(activity.supportFragmentManager).filterIsInstance<MaterialDatePicker<*>>().last()
        (MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker) as DateSelector<Long>)
            .select(LocalDate.of(1990, 4, 12).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        idle()
        assertEquals("12 Apr 1990", activity.findViewById<EditText>(R.id.dob)!!.text.toString())
        // Row 0 of the job title sheet and row 1 of the occupation sheet; the saved job title for
        // row 0 is checked as "jt-lpn" below.
        pick(activity, R.id.jobTitle, 0)
        pick(activity, R.id.jobOccupation, 1)
        activity.findViewById<View>(R.id.saveBtn)!!.performClick()
        // Save is asynchronous; the address step's addAddressBtn appearing marks it done, and the
        // backend log is printed if it never does.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { idle(); activity.findViewById<View>(R.id.addAddressBtn)?.isShown == true })
        // Gender is stored as "F" and the birth date in ISO form.
        assertEquals(listOf("Maria", "Lopez", "F", "1990-04-12", "jt-lpn"), listOf("first_name", "last_name", "gender", "dob", "job_title").map { nurse()[it].asString })
        activity.findViewById<View>(R.id.addAddressBtn)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult // the map picker (LocationActivity) answers with the place
        // The form copies thoroughfare into address_line1, locality into city and postalCode into
        // zipcode, as the assertion after Next checks.
        val picked = Address(Locale.US).apply {
            thoroughfare = "500 Main St"; locality = "Springfield"; adminArea = "IL"; postalCode = "62701"
            countryName = "United States"; latitude = 39.8; longitude = -89.6
        }
        // Answers the recorded request with RESULT_OK and the Address under the "LOCATION" extra,
        // as the map picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("LOCATION", picked))
        idle()
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        // Next saves the address; the credentials step's Skip button showing marks that save done.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { idle(); activity.findViewById<View>(R.id.skip)?.isShown == true })
        assertEquals(listOf("500 Main St", "Springfield", "62701"), listOf("address_line1", "city", "zipcode").map { nurse()["address"].asJsonObject[it].asString })
        activity.findViewById<View>(R.id.skip)!!.performClick()
        // Skip ends setup by starting MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
