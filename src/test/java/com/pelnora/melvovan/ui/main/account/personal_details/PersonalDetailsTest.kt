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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The personal details tabs and the yearly W-2 reports. */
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

    /**
     * Lets a test's snackbar time out and leave, as it does on a phone after 3 s. Material keeps the
     * snackbar on show process-wide, so one left on show would hold back the next test's.
     */
    @After
    fun snackbarsTimeOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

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
        // Saved as soon as Save can be tapped; the form then shows the saved gender and birth date.
        val save = activity.findViewById<View>(R.id.saveBtn)!!
        // Save can't be tapped before the form shows the birth date and job category it sends.
        assertTrue(!save.isEnabled || activity.findViewById<TextView>(R.id.jobTitle)!!.text.isNotEmpty() && activity.findViewById<TextView>(R.id.dob)!!.text.isNotEmpty())
        assertTrue(AppLauncher.waitFor { save.isEnabled })
        activity.findViewById<android.widget.EditText>(R.id.lastName)!!.setText("Carter-Vance")
        save.performClick()
        val saved = activity.getString(R.string.personal_details_updated)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { saved in texts(activity) })
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(activity.getString(R.string.female), "12 Apr 1990")))
        assertEquals(listOf("Carter-Vance", "cat-nursing", "F", "1990-04-12"), listOf("last_name", "labor_category", "gender", "dob").map { nurse1()[it].asString })
    }

    @Test
    fun aBlankNameShowsTheBackendsMessageAndKeepsTheOldOne() {
        val activity = AccountScreen.open(R.string.personal_details) as PersonalDetailsActivity
        // Once the profile has loaded and Save can be tapped, as a nurse would see it.
        val save = activity.findViewById<View>(R.id.saveBtn)!!
        assertTrue(AppLauncher.waitFor { activity.findViewById<android.widget.EditText>(R.id.firstNameInput)!!.text.toString() == "Anna" && save.isEnabled })
        activity.findViewById<android.widget.EditText>(R.id.firstNameInput)!!.setText("")
        save.performClick()
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "First name is required." in texts(activity) })
        assertEquals("Anna", nurse1()["first_name"].asString)
    }
}
