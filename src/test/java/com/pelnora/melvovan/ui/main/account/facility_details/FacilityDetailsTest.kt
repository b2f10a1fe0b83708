/*
 * Robolectric tests that sign a nurse in against the local Backend and open
 * FacilityOrAgencyDetailsActivity with a "module_type" extra. They then check that the employer's
 * name and email reach the screen. open() resets the backend and stores the token and user id
 * before the activity is built. It then polls until the expected name is visible, so the
 * assertions run on loaded data rather than an empty layout.
 */
package com.pelnora.melvovan.ui.main.account.facility_details

import android.content.Intent
import backend.Backend
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The nurse's employer (facility or agency) as the account menu opens it. */
@RunWith(RobolectricTestRunner::class)
class FacilityDetailsTest {

    private fun open(nurse: String, type: String, name: String): List<String> {
        Backend.start()
        Backend.reset()
        // The preference store comes from the application's service graph, the same one the
        // activity reads from. Writing the token and user id here, before buildActivity, means
        // they are already in place when setup() runs the activity's lifecycle.
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue(nurse))
        preferences.setUserId(nurse)
        val intent = Intent(RuntimeEnvironment.getApplication(), FacilityOrAgencyDetailsActivity::class.java).putExtra("module_type", type)
        val activity = Robolectric.buildActivity(FacilityOrAgencyDetailsActivity::class.java, intent).setup().get()
        // The employer details arrive asynchronously. Waiting for the name avoids snapshotting the
        // texts before they load.
        AppLauncher.waitFor { name in AppLauncher.visibleTexts(activity.window.decorView) }
        return AppLauncher.visibleTexts(activity.window.decorView)
    }

    @Test
    fun facilityNurseSeesHerHospital() {
        val texts = open("nurse-1", "type_facility", "Sunrise General Hospital")
        assertTrue(texts.toString(), "Sunrise General Hospital" in texts)
        // The failure message is the whole list of texts, so a miss shows what the screen actually
        // displayed.
        assertTrue(texts.toString(), "staffing@sunrise.example.com" in texts)
        // Sunrise's address has no second line.
        assertTrue(texts.toString(), texts.none { "null" in it })
    }

    @Test
    fun agencyNurseSeesHerAgency() {
        val texts = open("nurse-2", "type_agency", "CarePlus Staffing")
        assertTrue(texts.toString(), "CarePlus Staffing" in texts)
        assertTrue(texts.toString(), "team@careplus.example.com" in texts)
    }
}
