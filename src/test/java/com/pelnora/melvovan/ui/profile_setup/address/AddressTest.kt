/*
 * Opens the personal-details screen the way a signed-in nurse reaches it and checks saving and
 * validating the address tab. Instead of logging in, open() seeds a session in the app's
 * preference store and builds MainActivity on the Account tab. It then taps the Personal details
 * row and builds PersonalDetailsActivity from the intent that tap records. Each test edits the
 * street fields, taps Next and reads nurse-1's stored address straight from Backend.state.
 */
package com.pelnora.melvovan.ui.profile_setup.address

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.personal_details.PersonalDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The address tab of Account → Personal details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AddressTest {

    /** Signs nurse-1 in, taps Account → Personal details, opens the screen with the intent the app sends and swipes to the address tab. */
    private fun open(): PersonalDetailsActivity {
        Backend.start()
        // reset restores the seed data, so every test starts from the street "12 Hudson St" that
        // open() waits for.
        Backend.reset()
        // The session values are stored before MainActivity is created, so it starts already
        // signed in as nurse-1 with the backend's issued token.
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
        preferences.setLoginMode(0)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // The tab is selected between create and start, so the account screen is the one shown
        // once the activity resumes.
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.accountFragment
        val main = controller.start().postCreate(null).resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // childCount covers only the rows laid out on screen, so the Personal details row must
        // fit; the tall screen set in @Config gives it room.
        val rows = main.findViewById<RecyclerView>(R.id.settingsRv)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemNameTv)!!.text == main.getString(R.string.personal_details) }.performClick()
        assertTrue(AppLauncher.waitFor { shadowOf(main).peekNextStartedActivity() != null })
        val activity = Robolectric.buildActivity(PersonalDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Page 1 is the address tab; false skips the scroll animation.
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(1, false)
        // The tab loads the address asynchronously; the seeded street appearing in streetLine1
        // marks it loaded.
        assertTrue(AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idle(); activity.findViewById<EditText>(R.id.streetLine1)?.text.toString() == "12 Hudson St" })
        return activity
    }

    /**
     * Reads the raw backend state; first throws if nurse-1 is missing.
     */
    private fun address() = Backend.state["users"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "nurse-1" }["address"].asJsonObject

    @Test
    fun editedStreetIsSavedAndConfirmed() {
        val activity = open()
        activity.findViewById<EditText>(R.id.streetLine1)!!.setText("40 Bank St")
        activity.findViewById<EditText>(R.id.streetLine2)!!.setText("Unit 2")
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        // A saved address is confirmed in a dialog carrying address_updated_msg.
        assertTrue(AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idle(); ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.address_updated_msg)))
        // City and zip keep their seeded values because only the street lines were edited.
        assertEquals(listOf("40 Bank St", "Unit 2", "New York", "10013"), listOf("address_line1", "address_line2", "city", "zipcode").map { address()[it].asString })
    }

    @Test
    fun aBlankStreetShowsTheMessageAndSavesNothing() {
        val activity = open()
        // Whitespace counts as blank, so two spaces are enough to trigger address_required.
        activity.findViewById<EditText>(R.id.streetLine1)!!.setText("  ")
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.address_required), activity.findViewById<TextInputLayout>(R.id.streetLine1Layout)!!.error)
        assertTrue(Backend.log.none { it.startsWith("PUT nurse/profile/address") })
        // The stored street is still the seeded one, so the refused edit never reached the
        // backend.
        assertEquals("12 Hudson St", address()["address_line1"].asString)
    }
}
