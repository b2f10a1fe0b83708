/*
 * Runs remote check deposit under Robolectric: signing in through BankHome, agreeing to the
 * disclosures, listing deposits, filling the deposit sheet, scanning each side through
 * ScanCheckActivity and saving to Backend. Started activities do not run by themselves here. Tests
 * build each one from the intent the shadow recorded and deliver its result back with
 * receiveResult. Queued main-looper work runs when idle is called, and waitFor polls AppLauncher
 * until a condition holds. Backend's check_deposits and check_images collections are read directly
 * to check what was stored.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.otptextview.OtpTextView
import androidx.camera.lifecycle.StandInCamera
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.banking.BankHome
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

/** Remote check deposit, from bank home and the list through the camera to the server. */
@RunWith(RobolectricTestRunner::class)
class CheckDepositTest {

    /**
     * Fails the test with timed out when AppLauncher.waitFor returns false.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue("timed out", AppLauncher.waitFor(done))
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun texts(v: View) = AppLauncher.visibleTexts(v)
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Depth-first search for the first TextView whose whole text equals text. Partial matches do
     * not count.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Idles the main looper right after the click so the dialog's handler runs before the test
     * goes on.
     */
    private fun tapInDialog(text: String) = find(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick().also { idle() }

    /** Anna signed in with the camera allowed, her [more] deposits added (every other one still open, the rest initiated); from bank home's tile, past the disclosures, the deposit screen open on its list. */
    private fun open(more: Int = 0): CheckDepositActivity {
        // Copies the first seeded deposit more times. Copy i gets id chk-n$i, check number 3000 +
        // i, status OPEN for even i and INITIATED otherwise, and a creation time i minutes ago.
        // With more = 1 the copy is chk-n1, check 3001, INITIATED.
        val main = BankHome.open {
            val seeded = Backend.all("check_deposits")[0].asJsonObject
            for (i in 1..more) Backend.all("check_deposits").add(seeded.deepCopy().apply {
                addProperty("id", "chk-n$i"); addProperty("check_no", "${3000 + i}"); addProperty("status", if (i % 2 == 0) "OPEN" else "INITIATED")
                addProperty("created_at", Backend.fmt("yyyy-MM-dd HH:mm:ss", java.util.Date(System.currentTimeMillis() - i * 60_000L)))
            })
        }
        // Camera permission is granted before any scan so the scanner opens on the camera.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.check_deposit_card)!!.performClick()
        idle()
        // Agreeing in the disclosure sheet starts CheckDepositActivity, which is then built from
        // the recorded intent.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.agreeBtn)!!.performClick()
        idle()
        val activity = Robolectric.buildActivity(CheckDepositActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // $320.00 is the seeded deposit's amount, so seeing it means the list has loaded.
        waitFor { "$320.00" in texts(activity.window.decorView) }
        return activity
    }

    /** Taps "deposit check" and fills the amount and check number. */
    private fun sheet(activity: CheckDepositActivity, amount: String, number: String): RemoteCheckDepositBottomSheetDialog {
        activity.findViewById<View>(R.id.depositCheckBtn)!!.performClick()
        idle()
        // The sheet is a child fragment of one of the activity's fragments. single fails unless
        // exactly one is open.
        val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<RemoteCheckDepositBottomSheetDialog>().single()
        sheet.binding!!.checkAmountDocument.input.setText(amount)
        sheet.binding!!.checkNumberDocument.input.setText(number)
        return sheet
    }

    /** Taps [area], points the camera at a check, shoots, confirms, and hands the photo back to the sheet. */
    private fun scan(activity: CheckDepositActivity, area: View, photo: ByteArray = ByteArrayOutputStream().also {
        // The default photo is a 64 by 28 JPEG at quality 90, far under the size limit.
        Bitmap.createBitmap(64, 28, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()) {
        area.performClick()
        idle()
        // The upload click starts the scanner for a result, and its intent is taken from the
        // shadow.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The bytes are set on StandInCamera before the scanner is built, so the capture below has
        // this photo to take.
        StandInCamera.scene = photo
        val scanner = Robolectric.buildActivity(ScanCheckActivity::class.java, started.intent).setup().get()
        idle()
        scanner.binding.captureBtn.performClick()
        // Polls until the scanner reports a uri for the captured photo.
        waitFor { scanner.currentUri() != null }
        scanner.binding.confirmTv.performClick()
        assertTrue(scanner.isFinishing)
        // Hands the scanner's result code and data back to the deposit activity as if the scanner
        // had returned by itself.
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle()
    }

    private fun image() = Backend.all("check_images").singleOrNull()?.asJsonObject
    /**
     * A side counts as uploaded only when its field exists and is not JSON null.
     */
    private fun side(name: String) = image()?.get(name)?.takeIf { !it.isJsonNull }?.asString

    /** The list, the deposit sheet, scanning both sides with the camera, saving; the list then shows it. */
    @Test
    fun scanningBothSidesAndSavingDepositsTheCheck() {
        val activity = open()
        val sheet = sheet(activity, "125.50", "2001")
        val b = sheet.binding!!
        scan(activity, b.frontDocument.upload.uploadLayout)
        waitFor { side("check_front") != null && b.frontDocument.upload.thumbnailGrp.isShown }
        // With only the front scanned, Save stays off because both sides are needed.
        assertFalse(b.saveBtn.isEnabled)
        scan(activity, b.backDocument.upload.uploadLayout)
        waitFor { b.saveBtn.isEnabled }
        assertTrue(side("check_back") != null)
        b.saveBtn.performClick()
        idle()
        // Saving first asks for confirmation in a dialog.
        tapInDialog(activity.getString(R.string.yes))
        waitFor { "Check deposited." in dialogTexts() }
        val deposit = Backend.all("check_deposits").map { it.asJsonObject }.single { it["check_no"].asString == "2001" }
        assertEquals("125.50", deposit["amount"].asString)
        // A new deposit is stored as INITIATED.
        assertEquals("INITIATED", deposit["status"].asString)
        tapInDialog(activity.getString(R.string.close))
        waitFor { "$125.50" in texts(activity.window.decorView) }
        // The older $320.00 deposit must still be listed beside the new one.
        assertTrue(texts(activity.window.decorView).toString(), "$320.00" in texts(activity.window.decorView))
        // A second deposit: the sheet opens again and stays open.
        assertTrue(sheet(activity, "60", "2005").dialog!!.isShowing)
    }

    /** The deposits the list holds, by id (month headers left out). */
    private fun listed(activity: CheckDepositActivity) = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment>()
        .single().adapter.deposits.map { it.id }.filter { it.isNotEmpty() }

    /** 14 deposits: a drag to the list's end brings the 4 after the first 10; the INITIATED filter keeps only initiated ones, each with its badge. */
    @Test
    fun scrollingToTheEndLoadsTheRestAndAStatusFilterNarrowsTheList() {
        // 13 copies plus the seeded deposit make 14, and the first page holds 10.
        val activity = open(more = 13)
        waitFor { listed(activity).size == 10 }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.checkDepositRv)!!
        // Scrolling to the last item puts the list at its end, so the drag below asks for the next
        // page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        // The drag is a down event, two moves upward from y 300 to 100, then an up event, each 100
        // ms apart in event time.
        val t = android.os.SystemClock.uptimeMillis()
        for ((i, y) in listOf(300f, 200f, 100f, 100f).withIndex()) list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 100,
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP)[i], 50f, y, 0))
            .also { Thread.sleep(100); idle() } // a finger's events come a frame or more apart
        waitFor { listed(activity).size >= 14 }
        // Comparing the set's size with 14 proves that no deposit was loaded twice.
        assertEquals(listed(activity).toString(), 14, listed(activity).toSet().size)
        assertEquals(14, listed(activity).size)

        activity.findViewById<View>(R.id.filtersBtn)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val filters = Robolectric.buildActivity(com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity::class.java, started.intent).setup().get()
        // The filter activity is built from its recorded intent, set to INITIATED and applied, and
        // its result is returned to the list.
        filters.findViewById<android.widget.AutoCompleteTextView>(R.id.filterByStatusEt)!!.setText("INITIATED")
        filters.findViewById<View>(R.id.applyBtn)!!.performClick()
        shadowOf(activity).receiveResult(started.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        // Odd i from 1 to 13 gives 7 INITIATED copies. The seeded chk-1 is accepted and so drops
        // out.
        waitFor { listed(activity).size == 7 && "chk-1" !in listed(activity) }
        val shown = texts(list)
        assertTrue(shown.toString(), "$320.00" in shown)
        // Every deposit here is $320.00, so each shown amount must be matched by an Initiated
        // badge.
        assertEquals(shown.toString(), shown.count { it == "$320.00" }, shown.count { it == activity.getString(R.string.initiated) })
    }

    /** Tapping a deposit opens its details with the check number and status history; an initiated one, cancelled there, reads Cancelled with each step once in its history, then and when opened again. */
    @Test
    fun tappingADepositShowsItsDetails() {
        val activity = open(more = 1)
        // tapRow waits until the details are gone and a badge shows. It then climbs from the badge
        // text to the first parent with a click listener, which is the row.
        val tapRow = { badge: Int -> // on the list, once the details have gone
            waitFor { activity.findViewById<View>(R.id.checkNoTv) == null && find(activity.window.decorView, activity.getString(badge))?.isShown == true }
            var row = find(activity.window.decorView, activity.getString(badge))!!
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
        }
        tapRow(R.string.accepted)
        waitFor { "Check No. 1042" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), activity.getString(R.string.check_details) in shown && "$320.00" in shown)
        assertTrue(shown.toString(), activity.getString(R.string.accepted) in shown)
        assertTrue(find(activity.window.decorView, "Success ") != null) // the status history's last step
        assertTrue(Backend.log.toString(), "GET nurse/bank/check-deposits/chk-1" in Backend.log)

        // Back leaves the details for the list.
        activity.onBackPressedDispatcher.onBackPressed()
        // With more = 1, the only initiated row is chk-n1, check 3001.
        tapRow(R.string.initiated)
        waitFor { "Check No. 3001" in texts(activity.window.decorView) && activity.findViewById<View>(R.id.cancelCheckBtn)!!.isShown }
        activity.findViewById<View>(R.id.cancelCheckBtn)!!.performClick()
        waitFor { "Deposit cancelled." in dialogTexts() }
        tapInDialog(activity.getString(R.string.close))
        val cancelledShows = { // scrolled up to the top of the details, where the status shows
            activity.findViewById<View>(R.id.nestedScrollView)?.scrollTo(0, 0)
            "Check No. 3001" in texts(activity.window.decorView) && activity.getString(R.string.cancelled) in texts(activity.window.decorView)
        }
        waitFor(cancelledShows)
        val rows = activity.findViewById<View>(R.id.timelineViewGroup)!!
        activity.findViewById<View>(R.id.nestedScrollView)!!.scrollTo(0, rows.top) // down to the Payment history
        // Timeline step labels are the only texts ending in a space, so this filter picks out the
        // steps, each of which must appear exactly once.
        assertEquals(listOf("Initiated ", "Success ", "Canceled "), texts(rows).filter { it.endsWith(" ") }) // each step once
        activity.onBackPressedDispatcher.onBackPressed()
        // Opened again by its new Cancelled badge, the details must still read Cancelled.
        tapRow(R.string.cancelled)
        waitFor(cancelledShows)
    }

    /** A check number already deposited is refused: the error dialog shows and nothing is added. */
    @Test
    fun aCheckAlreadyDepositedShowsTheError() {
        val activity = open()
        // 1042 is the seeded deposit's check number, so the backend refuses this deposit as
        // already made.
        val b = sheet(activity, "320", "1042").binding!!
        scan(activity, b.frontDocument.upload.uploadLayout)
        waitFor { side("check_front") != null }
        scan(activity, b.backDocument.upload.uploadLayout)
        waitFor { b.saveBtn.isEnabled }
        b.saveBtn.performClick()
        idle()
        tapInDialog(activity.getString(R.string.yes))
        waitFor { activity.getString(R.string.error) in dialogTexts() }
        assertTrue(dialogTexts().toString(), activity.getString(R.string.error) in dialogTexts())
        // Only the seeded deposit remains.
        assertEquals(1, Backend.all("check_deposits").size())
    }

    /** Removing a scanned side asks first, clears it on the server and offers the scan again. */
    @Test
    fun removingAScannedSideClearsIt() {
        val activity = open()
        val b = sheet(activity, "40", "2002").binding!!
        scan(activity, b.frontDocument.upload.uploadLayout)
        waitFor { side("check_front") != null && b.frontDocument.upload.deleteThumbnailBtn.isShown }
        b.frontDocument.upload.deleteThumbnailBtn.performClick()
        idle()
        // The expected question is the remove message formatted with the front side's name.
        val question = activity.getString(R.string.remove_check_msg, activity.getString(R.string.front_check))
        assertTrue(dialogTexts().toString(), question in dialogTexts())
        tapInDialog(activity.getString(R.string.yes))
        waitFor { side("check_front") == null && b.frontDocument.upload.scanGroup.isShown }
        // The image record stays, with only its front field cleared.
        assertTrue(image() != null && side("check_front") == null)
        assertFalse(b.saveBtn.isEnabled)
    }

    /** Without camera access the scanner asks for it; refused for good, it points to the app settings. */
    @Test
    fun refusedCameraAccessPointsToSettings() {
        val app = RuntimeEnvironment.getApplication()
        // Permission is denied before the scanner is built so it opens on its access prompt. The
        // contract builds the intent for the back side.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val intent = ScanCheckActivity.ScanCheckContract().createIntent(app, "back_file")
        val scanner = Robolectric.buildActivity(ScanCheckActivity::class.java, intent).setup().get()
        val shown = texts(scanner.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.scan_back_of_check) in shown)
        assertFalse(scanner.binding.captureBtn.isShown)
        scanner.binding.allowPermissionTV.performClick()
        val request = shadowOf(scanner).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED. A refusal here makes the scanner point to the
        // app settings.
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()
        assertTrue(dialogTexts().toString(), app.getString(R.string.enable_access_in_settings) in dialogTexts())
    }

    /** The first deposit from bank home shows the disclosures; agreeing opens deposits, later taps skip them. */
    @Test
    fun firstDepositFromBankHomeShowsTheDisclosures() {
        // This test starts and signs in by itself rather than through open(), because it must see
        // the disclosures that open() clicks through.
        Backend.start()
        Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        val preferences = app.serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.bankingFragment
        waitFor { activity.findViewById<OtpTextView>(R.id.otp_view)?.isShown == true }
        (activity.findViewById<OtpTextView>(R.id.otp_view)!!.getChildAt(0) as EditText).setText("123456")
        waitFor { activity.findViewById<View>(R.id.check_deposit_card)?.isShown == true }
        val tile = { activity.findViewById<View>(R.id.check_deposit_card)!!.performClick().also { idle() } }
        tile()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(sheet).toString(), app.getString(R.string.remote_deposit_capture_msg) in texts(sheet))
        sheet.findViewById<View>(R.id.agreeBtn)!!.performClick()
        idle()
        // Agreeing starts CheckDepositActivity.
        assertEquals(CheckDepositActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tile()
        // The second tap starts it directly, with no agreement in between.
        assertEquals(CheckDepositActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A photo over 10 MB is refused with the size message and nothing is uploaded. */
    @Test
    fun aPhotoOver10MbIsRefused() {
        val activity = open()
        val b = sheet(activity, "40", "2003").binding!!
        // 10 * 1024 * 1024 + 1 = 10485761 zero bytes, one byte over the limit.
        scan(activity, b.frontDocument.upload.uploadLayout, ByteArray(10 * 1024 * 1024 + 1))
        val message = activity.getString(R.string.minimum_size)
        // The size message may show in the activity or in a dialog, so both view trees are
        // searched.
        waitFor { listOf(activity.window.decorView, ShadowDialog.getLatestDialog().window!!.decorView).any { find(it, message) != null } }
        // No image record was made and the scan prompt is back.
        assertTrue(image() == null && b.frontDocument.upload.scanGroup.isShown)
    }
}
