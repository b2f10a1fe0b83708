/*
 * Tests the credential checklist and uploading a document from it against the test backend. open()
 * seeds a signed-in session, builds CredentialsActivity and idles until a given text shows; the
 * controller it keeps lets a test recreate the activity. openSources and pick walk the upload path
 * in order: tap a credential row, tap its formats line to reach the camera-or-file choice, choose
 * file, then answer the GET_CONTENT request. The answer is a content URI whose bytes are
 * registered on the shadow content resolver. Results are read from Backend.log and Backend.state.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.time.Duration

/** The nurse's credential checklist and uploading a document for one of them. */
@RunWith(RobolectricTestRunner::class)
class CredentialsTest {

    /**
     * Searches depth first for the first TextView whose text equals [text] exactly, ignoring
     * visibility; returns null when nothing matches.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Kept so a test can recreate the activity after open().
     */
    private lateinit var controller: ActivityController<CredentialsActivity>

    /** Signs nurse-1 in and opens the credentials screen as the Account row does; waits for [shown]. */
    private fun open(shown: String): CredentialsActivity {
        Backend.start()
        Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
        // setup() runs the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(CredentialsActivity::class.java).setup()
        val activity = controller.get()
        // The checklist loads asynchronously, so this idles 100 ms at a time until [shown] is
        // among the visible texts.
        AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown in AppLauncher.visibleTexts(activity.window.decorView) }
        return activity
    }

    @Test
    fun checklistListsTheNursesCredentials() {
        val activity = open("RN License")
        val texts = AppLauncher.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("RN License", "BLS Certification", "Flu Vaccination")))
        // The checklist comes from a GET to nurse/credentials.
        assertTrue(Backend.log.toString(), Backend.log.any { it.startsWith("GET nurse/credentials") })
    }

    /** Opens Flu Vaccination's upload sheet and taps its formats line, which offers camera or file; returns the upload sheet. */
    private fun openSources(activity: CredentialsActivity): View {
        // Grants CAMERA before the sheet opens, as for a user who has already allowed it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        tap(activity.window.decorView, "Flu Vaccination")
        lateinit var sheet: View
        assertTrue(AppLauncher.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The newest dialog is re-read on each try, since it may change while the sheet opens;
            // the flu description identifies the right one.
            sheet = ShadowDialog.getLatestDialog().window!!.decorView
            "Proof of this season's flu shot." in AppLauncher.visibleTexts(sheet)
        })
        // The formats line opens the source choice as a separate dialog, which callers read as the
        // newest one.
        tap(sheet, "Supported formats: pdf, jpg, png (max 5 MB)")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    /** Opens the source choice, chooses "file" and answers the file app's intent with [name] holding [bytes]. */
    private fun pick(name: String, bytes: ByteArray): View {
        val activity = open("Flu Vaccination")
        val sheet = openSources(activity)
        val sources = ShadowDialog.getLatestDialog().window!!.decorView
        // For this credential the choice shows filePicker and hides gallery.
        assertTrue(sources.findViewById<View>(R.id.filePicker)!!.isShown && !sources.findViewById<View>(R.id.gallery)!!.isShown)
        sources.findViewById<View>(R.id.filePicker)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The URI ends in [name]; registering a stream for it lets the app read [bytes] through
        // its content resolver.
        val uri = Uri.parse("content://com.android.providers.downloads.documents/document/$name")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        // Answers the request as a file app would, with the URI as the result's data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    /** Tap a credential, choose "file", the file app returns a PDF, and it is uploaded. */
    @Test
    fun aPickedFileIsUploadedForTheCredential() {
        val sheet = pick("flu.pdf", "%PDF-1.4 flu shot".toByteArray())
        // Credential cred-3's file is uploaded with a PUT to document doc-3; the loop waits for it
        // in the log.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); "PUT nurse/credentials/documents/doc-3" in Backend.log })
        // The formats line leaves the sheet once the upload has gone through.
        assertTrue(AppLauncher.waitFor { "Supported formats: pdf, jpg, png (max 5 MB)" !in AppLauncher.visibleTexts(sheet) })
        val flu = Backend.state["credentials"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "cred-3" }
        // After the upload the backend marks the credential SUBMITTED.
        assertEquals("SUBMITTED", flu["status"].asString)
    }

    /** Turning the device keeps the source choice offering the file app, not the gallery. */
    @Test
    fun theSourceChoiceStillOffersFilesAfterTheScreenTurns() {
        openSources(open("Flu Vaccination"))
        // recreate() destroys and rebuilds the activity as a rotation does; the re-shown choice
        // must still offer filePicker but not gallery.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sources = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(sources.findViewById<View>(R.id.filePicker)!!.isShown && !sources.findViewById<View>(R.id.gallery)!!.isShown)
    }

    /** A file of a type the credential doesn't take, or over its size limit, is refused with the app's message. */
    @Test
    fun aWrongTypeOrTooLargeFileIsRefused() {
        // pick calls open, so each file is chosen on a freshly built screen.
        pick("notes.txt", "plain text".toByteArray())
        assertEquals("This file type is not allowed", ShadowToast.getTextOfLatestToast())
        // Six MB of zeros named .pdf passes the type check and trips the 5 MB limit.
        pick("scan.pdf", ByteArray(6 * 1024 * 1024))
        assertEquals("File size must not exceed 5 MB", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.log.none { it.startsWith("PUT nurse/credentials/documents") })
    }

    /**
     * Climbs from the matching text to the nearest ancestor with a click listener, since the label
     * itself may not be clickable; find's !! fails the test if the text is absent.
     */
    private fun tap(root: View, text: String) {
        var row = find(root, text)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }
}
