package com.pelnora.melvovan.ui.main.shifts.details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.graphics.Rect
import android.widget.Button
import android.widget.TextView
import backend.Backend
import androidx.fragment.app.DialogFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse.status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A shift's details open from its id; its main button applies (after a confirming sheet) or withdraws. */
@RunWith(RobolectricTestRunner::class)
class ShiftDetailsTest {

    /** Opens [shiftId]'s details as a push message does and waits for its main button to read [label]. */
    private fun open(shiftId: String, label: Int): Pair<ShiftDetailsActivity, Button> {
        SignedInNurse.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ShiftDetailsActivity::class.java).putExtra("shift_id", shiftId)
        val activity = Robolectric.buildActivity(ShiftDetailsActivity::class.java, intent).setup().get()
        val button = activity.findViewById<Button>(R.id.applyBtn)!!
        assertTrue(AppLauncher.waitFor { button.isShown && button.text == activity.getString(label) })
        return activity to button
    }

    @Test
    fun applyingForAnOpenShift() {
        val (activity, apply) = open("shift-3", R.string.apply)
        val root = activity.window.decorView
        val texts = { AppLauncher.visibleTexts(root) }
        assertTrue(texts().toString(), AppLauncher.waitFor { texts().containsAll(listOf("Day shift - Rehab", "Lakeside Care Center", "Licensed Practical Nurse")) })
        apply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        val sheetTexts = AppLauncher.visibleTexts(sheet.requireView())
        assertTrue(sheetTexts.toString(), "Day shift - Rehab • 8 Shore Rd, Newark, NJ, 07105, us (9.4 mi)" in sheetTexts)
        sheet.requireView().findViewById<View>(R.id.confirmBtn)!!.performClick()
        assertTrue(AppLauncher.waitFor { status("shift-3") == "ASSIGNED" && apply.text == activity.getString(R.string.withdraw) })
        assertTrue(AppLauncher.waitFor { sheet.dialog == null && "Applied for the shift." in AppLauncher.visibleTexts(root) })
    }

    @Test
    fun withdrawingFromAnAppliedShift() {
        val (activity, withdraw) = open("shift-6", R.string.withdraw)
        withdraw.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppLauncher.visibleTexts(dialog).toString(), activity.getString(R.string.withdraw_confirmation) in AppLauncher.visibleTexts(dialog))
        ArrayList<View>().also { dialog.findViewsWithText(it, activity.getString(R.string.yes), View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        assertTrue("${status("shift-6")} ${withdraw.text} ${Backend.log}", AppLauncher.waitFor { status("shift-6") == "OPEN" && withdraw.text == activity.getString(R.string.apply) })
        assertEquals("OPEN", status("shift-6"))
    }

    /** A Browse shift that asks for a credential the nurse lacks lists it behind Verify credentials, and goes on to her credentials. */
    @Test
    @Config(qualifiers = "h800dp")
    fun aShiftsMissingCredentials() {
        SignedInNurse.signIn()
        val main = SignedInNurse.openMain()
        val details = SignedInNurse.openDetails(main, "Fixed night - ER")
        val root = details.window.decorView
        SignedInNurse.tap(root, details.getString(R.string.verify_credentials))
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor { "• Flu Vaccination" in AppLauncher.visibleTexts(root) })
        details.findViewById<View>(R.id.continueBtn)!!.performClick()
        val next = shadowOf(details).nextStartedActivity
        assertEquals(CredentialsActivity::class.java.name to "fac-1", next?.component?.className to next?.getStringExtra("facility_id"))
    }

    /**
     * From a running shift's details (Anna signed in on the login screen, clocked in on shift-1 from
     * My Shifts): the meal break's map punch starts the break, back on the details.
     */
    @Test
    @Config(qualifiers = "h800dp")
    fun takingAMealBreakFromTheDetails() {
        val main = SignedInNurse.logIn {
            SignedInNurse.clockedInAnHourAgo("shift-1")
        }
        SignedInNurse.tap(main.window.decorView, "My Shifts")
        val details = SignedInNurse.openDetails(main, "Day shift - ER")
        val root = details.window.decorView
        SignedInNurse.tap(root, "Take a Meal Break")
        val punch = details.findViewById<Button>(R.id.retryBtn)
        assertTrue(AppLauncher.waitFor { punch?.isShown == true && punch.isEnabled })
        punch!!.performClick()
        // The map closes on the details, which no longer offer the break.
        assertTrue(AppLauncher.waitFor { !punch.isShown && "Day shift - ER" in AppLauncher.visibleTexts(root) && "Take a Meal Break" !in AppLauncher.visibleTexts(root) })
        // The break's timer runs: its time shows and goes on.
        val timer = { details.findViewById<TextView>(R.id.timer)!!.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) }?.text?.toString().orEmpty() }
        assertTrue(AppLauncher.waitFor { timer().isNotBlank() })
        val first = timer()
        assertTrue(first, AppLauncher.waitFor { timer().isNotBlank() && timer() != first })
        // Under the break's gauge its length reads as the shift has it.
        val length = details.findViewById<TextView>(R.id.breakDurationText)!!
        (length.parent.parent as View).scrollTo(0, length.top)
        assertEquals(listOf("30 mins break"), AppLauncher.visibleTexts(length))
        // Below the break's gauge the nurse finds Resume Shift.
        val resume = details.findViewById<Button>(R.id.applyBtn)!!
        (resume.parent.parent as View).scrollTo(0, resume.bottom)
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor { details.getString(R.string.resume_shift) in AppLauncher.visibleTexts(root) })
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    /**
     * Clock-out from the running shift's details (Anna signed in on the login screen, clocked in on
     * shift-1 hours before its end): Clock Out asks first; Cancel keeps the shift running, the confirm's clock-out ends it.
     */
    @Test
    @Config(qualifiers = "h800dp")
    fun clockingOutEarlyFromTheDetails() {
        val main = SignedInNurse.logIn { SignedInNurse.clockedInAnHourAgo("shift-1") }
        SignedInNurse.tap(main.window.decorView, "My Shifts")
        val details = SignedInNurse.openDetails(main, "Day shift - ER")
        val clockOut = details.findViewById<Button>(R.id.clockOutBtn)!!
        assertTrue(AppLauncher.waitFor { clockOut.isShown && clockOut.isEnabled })
        clockOut.performClick()
        SignedInNurse.answerEarlyClockOut(R.string.cancel)
        assertEquals("ONGOING", status("shift-1"))
        clockOut.performClick()
        SignedInNurse.answerEarlyClockOut(R.string.yes_clock_out)
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { status("shift-1") == "COMPLETED" })
    }
}
