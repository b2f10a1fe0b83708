package com.pelnora.melvovan.ui.main.account.personal_details

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.AccountScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 9.2 and 9.3: the personal details tabs and the yearly W-2 reports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class PersonalDetailsTest {

    /** Signs [nurse] in, taps Account → Personal details and opens the screen with the intent the app sends. */
    private fun open(nurse: String = "nurse-1", type: String = "IN"): PersonalDetailsActivity {
        Backend.start()
        Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue(nurse))
        preferences.setUserId(nurse)
        preferences.setNurseType(type)
        preferences.setLoginMode(0)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.accountFragment
        val main = controller.start().postCreate(null).resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = main.findViewById<RecyclerView>(R.id.settingsRv)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemNameTv)!!.text == main.getString(R.string.personal_details) }.performClick()
        assertTrue(AppLauncher.waitFor { shadowOf(main).peekNextStartedActivity() != null })
        return Robolectric.buildActivity(PersonalDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun texts(activity: PersonalDetailsActivity) = AppLauncher.visibleTexts(activity.window.decorView)

    @Test
    fun reportsTabListsTheYearsAndDownloadsThePickedW2() {
        val activity = open()
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        val year = java.time.LocalDate.now().year
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Jan ${year - 1} - Dec ${year - 1}" in texts(activity) })
        // Picking the year before from the dropdown, then View PDF, fetches that year's form into the cache.
        activity.findViewById<android.widget.AutoCompleteTextView>(R.id.yearDropdown)!!.setText("Jan ${year - 2} - Dec ${year - 2}", false)
        activity.findViewById<View>(R.id.viewPdfBtn)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { "GET api/v1/nurses/w2form-download/fy-2" in Backend.log })
        assertTrue(AppLauncher.waitFor { activity.cacheDir.listFiles()!!.any { it.extension == "pdf" && it.readText().contains("Period: ${year - 2}-01-01") } })
        assertTrue("GET api/v1/nurses/w2form-download/fy-1" !in Backend.log)
    }

    @Test
    fun reportsTabWithoutYearsShowsNoRecord() {
        val activity = open("nurse-2", "EN")
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(2, false)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { activity.getString(R.string.no_record_found) in texts(activity) })
        assertTrue(activity.findViewById<View>(R.id.w2FormCard)!!.visibility != View.VISIBLE)
    }

    private fun nurse1() = Backend.state["users"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "nurse-1" }

    @Test
    fun editedNameIsSavedToTheProfile() {
        val activity = AccountScreen.open(R.string.personal_details) as PersonalDetailsActivity
        // Saved once the form shows the nurse's job category, as a nurse would see it.
        assertTrue(AppLauncher.waitFor { activity.findViewById<TextView>(R.id.jobTitle)!!.text.isNotEmpty() })
        activity.findViewById<android.widget.EditText>(R.id.lastName)!!.setText("Carter-Vance")
        activity.findViewById<View>(R.id.saveBtn)!!.performClick()
        val saved = activity.getString(R.string.personal_details_updated)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { saved in texts(activity) })
        assertEquals("Carter-Vance", nurse1()["last_name"].asString)
        assertEquals("cat-nursing", nurse1()["labor_category"].asString)
    }

    @Test
    fun aBlankNameShowsTheBackendsMessageAndKeepsTheOldOne() {
        val activity = open()
        // Once the profile and its job category have loaded, as a nurse would see them.
        assertTrue(AppLauncher.waitFor { activity.findViewById<android.widget.EditText>(R.id.firstNameInput)!!.text.toString() == "Anna"
            && activity.findViewById<TextView>(R.id.jobTitle)!!.text.isNotEmpty() })
        activity.findViewById<android.widget.EditText>(R.id.firstNameInput)!!.setText("")
        activity.findViewById<View>(R.id.saveBtn)!!.performClick()
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "First name is required." in texts(activity) })
        assertEquals("Anna", nurse1()["first_name"].asString)
    }
}
