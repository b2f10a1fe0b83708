/*
 * Robolectric tests for the message center. They cover the conversation list and its inactive
 * filter, facility, agency and support chats, and refused sends. They also cover sending picked
 * photos and documents, and downloading and viewing received photos. open() resets the Backend and
 * the ConversationsService fake, and lets each test seed chats. It then signs nurse-1 in as an
 * "IN" nurse and builds MessageCenterActivity from the caller's intent extras. pick() builds on
 * open() to attach a file through the gallery flow. find() and photoRow() locate views by text or
 * by attachment holder.
 */
package com.pelnora.melvovan.ui.main.account.message_center

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.account.AccountScreen
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment
import com.pelnora.melvovan.ui.main.chat.ChatConversationActivity
import com.pelnora.melvovan.utils.Constants
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsService
import java.io.File
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDownloadManager

/** The message center, its conversation list, a chat thread and its attachments. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {

    private fun texts(activity: Activity) = AppLauncher.visibleTexts(activity.window.decorView)
    /**
     * The controller is kept after open() so a test can recreate the activity, as the rotation
     * check does.
     */
    private lateinit var controller: ActivityController<MessageCenterActivity>

    /** Signs nurse-1 in, lets [chats] set up the chat service, and opens the message center with [intent]'s extras. */
    private fun open(intent: Intent, chats: () -> Unit = {}): MessageCenterActivity {
        Backend.start()
        Backend.reset()
        // The chat fake is cleared after the backend reset and before chats() runs. Seeded
        // conversations therefore survive into the test, and nothing leaks from earlier tests.
        ConversationsService.reset()
        chats()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
        // Only the target class is set, so every extra the caller put on the intent is kept. This
        // includes an intent captured from another activity, as in the support chat test.
        intent.setClass(RuntimeEnvironment.getApplication(), MessageCenterActivity::class.java)
        controller = Robolectric.buildActivity(MessageCenterActivity::class.java, intent).setup()
        return controller.get()
    }

    /**
     * This is a depth-first search for a TextView whose text equals [text] exactly. It returns the
     * first match in child order, or null if there is none.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun send(activity: Activity, text: String) {
        activity.findViewById<EditText>(R.id.writeMessageEt)!!.setText(text)
        activity.findViewById<View>(R.id.sendChatMessageButton)!!.performClick()
        // Idling the main looper lets the click's posted work run before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the support chat, taps the paperclip's Gallery, and answers the picker with [file]. */
    private fun pick(file: File): Pair<MessageCenterActivity, String> {
        val activity = open(Intent().putExtra("conversation_type", Constants.SUPPORT))
        assertTrue(AppLauncher.waitFor { activity.findViewById<EditText>(R.id.writeMessageEt)?.isShown == true })
        // The camera permission is granted up front, so the attachment popup can proceed without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        // single() fails unless exactly one ChatDetailsFragment sits under the navigation host.
        val chat = host.childFragmentManager.fragments.filterIsInstance<ChatDetailsFragment>().single()
        chat.popupView.findViewById<View>(R.id.galleryLayout)!!.performClick()
        // This is the intent the gallery tap started for a result. The test then answers it itself
        // with RESULT_OK and the file's Uri, standing in for a picker app.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        // The support chat is expected to be the only conversation in the backend. single() throws
        // on zero or several, and its sid is returned for later message lookups.
        return activity to Backend.state["conversations"].asJsonArray.single().asJsonObject["sid"].asString
    }

    /**
     * This writes a 40×30 ARGB PNG into the app's cache dir. Passing the same name again
     * overwrites the file.
     */
    private fun png(name: String = "badge.png"): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aPickedPhotoCanBeCroppedBeforeSending() {
        val (activity, _) = pick(png())
        activity.findViewById<View>(R.id.cropBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.cropImageView)!!.isShown)
        activity.findViewById<View>(R.id.doneBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.croppedImageView)!!.isShown)
    }

    @Test
    fun aPickedPhotoIsSentWithItsCaptionAndOpensFullScreen() {
        val (activity, sid) = pick(png())
        assertTrue(activity.findViewById<View>(R.id.croppedImageView)!!.isShown)
        activity.findViewById<EditText>(R.id.addText)!!.setText("My badge")
        activity.findViewById<View>(R.id.sendChatMessageButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppLauncher.waitFor { ConversationsService.messages(sid).isNotEmpty() })
        // Both the caption and a click listener on the photo row must appear, since the row can be
        // drawn before it becomes tappable.
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "My badge" in texts(activity) && photoRow(activity).hasOnClickListeners() })
        assertEquals("image/png", ConversationsService.messages(sid).single().attachedMedia.single().contentType)
        photoRow(activity).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The viewer dialog's first text is expected to be a name ending in ".png", and the
        // caption must appear too.
        assertTrue(viewer.toString(), "My badge" in viewer && viewer.first().endsWith(".png"))
        // Turning the device rebuilds the viewer with the same photo.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate() the latest dialog must show exactly the same texts as before.
        assertEquals(viewer, AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun aPickedDocumentIsSentAfterTheSendPrompt() {
        // The file is given a ".pdf" name and a PDF header line, so pick() takes the document path
        // instead of the image path.
        val pdf = File(RuntimeEnvironment.getApplication().cacheDir, "licence.pdf").apply { writeBytes("%PDF-1.4\n".toByteArray()) }
        val (activity, sid) = pick(pdf)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppLauncher.visibleTexts(dialog.window!!.decorView).any { "licence.pdf" in it })
        // The Send button is found by the app's send string, because the prompt dialog is searched
        // by text.
        find(dialog.window!!.decorView, activity.getString(R.string.send))!!.performClick()
        assertTrue(AppLauncher.waitFor { ConversationsService.messages(sid).isNotEmpty() })
        assertEquals("licence.pdf", ConversationsService.messages(sid).single().attachedMedia.single().filename)
    }

    /** A chat the facility opened with nurse-1 (as the backend provisions it), with one message from it. */
    private fun facilityChat(sid: String, name: String, text: String) {
        // This creates conversation sid with participants nurse-1 and "facility-"+sid. Its
        // attributes mark it NURSE_FACILITY with intent SHIFT_QUERY. For example, CH1 gets the
        // author "facility-CH1".
        ConversationsService.conversation(sid, name, JSONObject().put("type", "NURSE_FACILITY").put("facility_name", name)
            .put("intent", "SHIFT_QUERY"), "nurse-1", "facility-$sid")
        ConversationsService.postMessage(sid, "facility-$sid", text)
    }

    @Test
    fun aFacilityMessageIsListedOpenedAndAnswered() {
        val activity = open(Intent()) { facilityChat("CH1", "Sunrise General Hospital", "Can you cover Friday?") }
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Can you cover Friday?" in texts(activity) })
        // The list row must show the facility name, the "Shift Query" label and "1" alongside the
        // last message.
        assertTrue(texts(activity).toString(), listOf("Sunrise General Hospital", "Shift Query", "1").all { it in texts(activity) })
        var row = find(activity.window.decorView, "Sunrise General Hospital")!!
        // The matched TextView is not itself clickable, so this walks up to the first ancestor
        // with a click listener. If none is found before the root, the cast fails.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertTrue(AppLauncher.waitFor { activity.findViewById<EditText>(R.id.writeMessageEt)?.isShown == true })
        send(activity, "Yes, I can")
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Yes, I can" in texts(activity) })
        assertTrue(texts(activity).toString(), "Can you cover Friday?" in texts(activity))
        // The authors must appear in order: the seeded facility message first, then nurse-1's
        // reply.
        assertEquals(listOf("facility-CH1", "nurse-1"), ConversationsService.messages("CH1").map { it.author })
    }

    /** A message the chat service refuses (the facility took the nurse off the chat) brings up the error screen. */
    @Test
    fun aRefusedMessageShowsTheErrorScreen() {
        val activity = open(Intent().putExtra("conversation_type", "type_notification").putExtra("sid", "CH1")) {
            facilityChat("CH1", "Sunrise General Hospital", "Can you cover Friday?")
        }
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Can you cover Friday?" in texts(activity) })
        activity.findViewById<EditText>(R.id.writeMessageEt)!!.setText("Yes, I can")
        // Removing nurse-1 from CH1's participants is done under the service's lock, so the send
        // that follows is refused.
        synchronized(ConversationsService) { ConversationsService.records.getValue("CH1").participants.remove("nurse-1") }
        activity.findViewById<View>(R.id.sendChatMessageButton)!!.performClick()
        assertTrue(AppLauncher.waitFor { activity.findViewById<View>(R.id.errorComposeView)!!.isShown })
        // Only the seeded message remains, which shows the refused reply was never stored.
        assertEquals(listOf("Can you cover Friday?"), ConversationsService.messages("CH1").map { it.body })
    }

    @Test
    fun closedChatsShowOnlyUnderTheInactiveFilter() {
        val activity = open(Intent()) {
            facilityChat("CH1", "Sunrise General Hospital", "See you Friday")
            facilityChat("CH2", "Lakeside Clinic", "Thanks for last month")
            // CH2 is marked INACTIVE before the activity opens. The default list should then show
            // CH1 only.
            ConversationsService.setState("CH2", Conversation.ConversationState.INACTIVE)
        }
        assertTrue(AppLauncher.waitFor { "Sunrise General Hospital" in texts(activity) })
        assertTrue("Lakeside Clinic" !in texts(activity))
        // The ConversationsFragment sits two fragment levels under the navigation host. Each
        // single() asserts there is exactly one fragment at that level.
        val list = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
            .childFragmentManager.fragments.filterIsInstance<ConversationsFragment>().single()
        // tv2 is the popup option this test treats as the inactive filter. After tapping it, CH2
        // must appear and CH1 must disappear.
        list.popupView.findViewById<View>(R.id.tv2)!!.performClick()
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Lakeside Clinic" in texts(activity) && "Sunrise General Hospital" !in texts(activity) })
    }

    @Test
    fun aPushedChatOpensWithItsPhotoToDownload() {
        val push = Intent().putExtra("conversation_type", "type_notification").putExtra("sid", "CH1")
        val activity = open(push) {
            facilityChat("CH1", "Sunrise General Hospital", "Here is the rota")
            // The second message has a null body, a text_extra attribute and a PNG attachment. It
            // is the photo the test expects to find as a downloadable row.
            ConversationsService.postMessage("CH1", "facility-CH1", null, JSONObject().put("text_extra", "March rota"), png("rota.png"))
        }
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "March rota" in texts(activity) && "Here is the rota" in texts(activity) })
        // The photo has not been downloaded yet, so its row must show the download button.
        assertTrue(photoRow(activity).findViewById<View>(R.id.downloadBtn)!!.isShown)
    }

    /** From the launcher: Account, Message Center, the chat; a received photo is downloaded, then opens full screen. */
    @Test
    fun aReceivedPhotoOpensFullScreenOnceDownloaded() {
        // Chats are seeded before AccountScreen.open, which launches from the Account tab. No
        // open() call resets them here.
        ConversationsService.reset()
        facilityChat("CH1", "Sunrise General Hospital", "Here is the rota")
        ConversationsService.postMessage("CH1", "facility-CH1", null, JSONObject().put("text_extra", "March rota"), png("rota.png"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = AccountScreen.open(R.string.message_center)
        assertTrue(AppLauncher.waitFor { find(activity.window.decorView, "Sunrise General Hospital") != null })
        var row = find(activity.window.decorView, "Sunrise General Hospital")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val download = { photoRow(activity).findViewById<View>(R.id.downloadBtn)!! }
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "March rota" in texts(activity) && download().hasOnClickListeners() })
        // The download manager finishes the download before it is first asked about it.
        synchronized(ShadowDownloadManager::class.java) {
            download().performClick()
            // The first request enqueued with the download manager is marked successful. The lock
            // above keeps it from being queried before this status is set.
            shadowOf(shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        }
        // Once the download completes, the button must hide and the photo row must become
        // tappable.
        assertTrue(AppLauncher.waitFor { !download().isShown && photoRow(activity).hasOnClickListeners() })
        photoRow(activity).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(viewer.toString(), "March rota" in viewer && viewer.first().endsWith(".png"))
    }

    /** The chat row that shows a photo. */
    private fun photoRow(activity: Activity): View {
        val list = activity.findViewById<RecyclerView>(R.id.messagesRv)!!
        // Only child views currently laid out in the RecyclerView are checked. first throws if no
        // visible row holds an attachment.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.attachmentHolder) != null }
    }

    @Test
    fun aChatWithAnUnknownFacilityShowsTheErrorDialog() {
        val activity = open(Intent().putExtra("conversation_type", "SHIFT_QUERY").putExtra("type_facility_id", "fac-404"))
        // This returns an empty list until a dialog exists, so the wait below can poll it safely.
        val dialog = { ShadowDialog.getLatestDialog()?.let { AppLauncher.visibleTexts(it.window!!.decorView) }.orEmpty() }
        assertTrue(dialog().toString(), AppLauncher.waitFor { activity.getString(R.string.error) in dialog() })
        // The unknown facility must leave the backend with no conversation.
        assertEquals(0, Backend.state["conversations"].asJsonArray.size())
    }

    @Test
    fun aChatAboutAnAgencyShiftIsOpenedWithTheAgency() {
        val activity = open(Intent().putExtra("conversation_type", "SHIFT_QUERY").putExtra("type_agency_id", "fac-3"))
        assertTrue(AppLauncher.waitFor { activity.findViewById<EditText>(R.id.writeMessageEt)?.isShown == true })
        val conversation = Backend.state["conversations"].asJsonArray.single().asJsonObject
        // The backend records the conversation's kind and counterpart. An agency id must produce
        // NURSE_AGENCY with fac-3.
        assertEquals(listOf("NURSE_AGENCY", "fac-3"), listOf(conversation["_type"].asString, conversation["_with"].asString))
    }

    @Test
    fun supportChatFromCredentialsSendsAMessage() {
        val start = Robolectric.buildActivity(ChatConversationActivity::class.java,
            Intent().putExtra(Constants.IntentKey.CONVERSATION_KEY, Constants.SUPPORT)).setup().get()
        // ChatConversationActivity forwards to another activity and finishes. Its started intent,
        // extras included, becomes the intent that open() builds the message center with.
        val next = shadowOf(start).nextStartedActivity
        assertTrue(start.isFinishing)
        val activity = open(next)
        assertTrue(AppLauncher.waitFor { activity.findViewById<EditText>(R.id.writeMessageEt)?.isShown == true })
        send(activity, "I need help with my licence")
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "I need help with my licence" in texts(activity) })
        val sid = Backend.state["conversations"].asJsonArray.single().asJsonObject["sid"].asString
        assertEquals(listOf("I need help with my licence"), ConversationsService.messages(sid).map { it.body })
        // The one stored message must be nurse-1's text, authored by nurse-1.
        assertEquals("nurse-1", ConversationsService.messages(sid).single().author)
    }
}
