/*
 * Checks that the shift filter screen returns the distance and job category a nurse picks. It
 * signs in an external nurse ("EN") with a fresh backend and copies the backend's job categories
 * into the stored preferences. It then opens FilterActivity through its own FilterContract with an
 * all-null FilterModel. The test sets the distance, picks a category on the bottom sheet, taps
 * Apply and reads the result back through the same contract. The main looper is idled after each
 * click that opens or closes the sheet, so its fragment transactions run before views are looked
 * up.
 */
package com.pelnora.melvovan.ui.main.shifts

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.data.model.FilterModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shift filters, with the job-category picker, hand the chosen filter back. */
@RunWith(RobolectricTestRunner::class)
class FilterTest {

    @Test
    fun pickingADistanceAndAJobTitle() {
        SignedInNurse.signIn("nurse-2", "EN")
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        // The labor categories the app stored from the backend at sign-in.
        app.serviceLazy.value.preferenceStoreProvider.get().getPreferences()
            .edit { putString("job_categories", Backend.state["job_categories"].toString()) }
        val intent = FilterActivity.FilterContract().createIntent(app, FilterModel(null, null, null, null, null, null, null))
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are found by id.
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        activity.findViewById<SeekBar>(R.id.distanceSb)!!.progress = 25
        activity.findViewById<View>(R.id.jobCategoryNo)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the click added no DialogFragment or more than one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        val rows = ArrayList<View>().also { sheet.findViewsWithText(it, "Licensed Practical Nurse", View.FIND_VIEWS_WITH_TEXT) }
        var row = rows.first()
        // The click listener may sit on a container rather than on the label, so this climbs from
        // the matched text view to the nearest ancestor that has one.
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet's click must have written the chosen title into the field.
        assertEquals("Licensed Practical Nurse (102)", activity.findViewById<EditText>(R.id.jobCategoryNo)!!.text.toString())
        activity.findViewById<View>(R.id.applyBtn)!!.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The !! makes the test fail if the contract returns null for this intent.
        val filter = FilterActivity.FilterContract().parseResult(Activity.RESULT_OK, result)!!
        assertEquals(25, filter.distance)
        // The filter carries the category's id, not its label.
        assertEquals("jt-lpn", filter.jobTitle?.id)
        // Apply must also finish the activity.
        AppLauncher.waitFor { activity.isFinishing }
    }
}
