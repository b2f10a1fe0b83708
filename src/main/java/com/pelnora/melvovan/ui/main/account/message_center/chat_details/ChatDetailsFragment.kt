/*
 * Shows one chat conversation, chosen by the sid navigation argument, in a message list laid out
 * from the bottom and bound to the activity-scoped ChatViewModel. The fragment observes the view
 * model's LiveData for messages, typing, loading, errors and transfer progress, and sends typing,
 * sending and scroll-to-top paging back to it. An attachment choice from a popup sets
 * viewModel.pendingText. requestAttachmentPermissions then checks permissions, and
 * dispatchPendingAttachment acts on that tag once they are held and clears it. Search swaps the
 * title bar for a field whose query reaches the adapter through the view model, and the companion
 * functions step through adapter.searchMatches. The conversation sid is stored under "current_sid"
 * in shared preferences while the fragment lives and is cleared in onDestroy.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.chat.ChatViewModel
import app.chat.ConversationFetchListener
import app.chat.MessagesLoadedListener
import app.chat2.AppSettingsClickListener
import app.chat2.AttachmentSelectedListener
import app.chat2.ChatDetailsFragmentArgs
import app.chat2.ChatInfoJsonHandler
import app.chat2.DialogButtonColorListener
import app.chat2.ImageOrFileResultCallback
import chatdetails.NotNowListener
import app.chat2.ViewImageAction
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.utils.showSnackBar
import app.network.error.ApiError
import app.network.error.ErrorScreen
import common.getTempFileUri
import common.safeNavigate
import common.saveBitmapToFile
import common.startDownload
import databinding.ChatDetailsBinding
import app.filepicker.FilePickerContract
import com.google.gson.Gson
import java.io.File

class ChatDetailsFragment : BaseFragment<ChatDetailsBinding>() {

    /**
     * Scoped to the activity, so pendingText, pendingFile, fileUri and the search flags outlive a
     * single view of this fragment and are shared with the activity's other fragments.
     */
    val viewModel by activityViewModels<ChatViewModel>()
    val args by navArgs<ChatDetailsFragmentArgs>()
    /**
     * Set in onViewCreated. The companion search functions, the observers and
     * updateDownloadProgress all read it, so none of them may run before the view exists.
     */
    lateinit var adapter: ChatAdapter

    /**
     * Built in onViewCreated and shown below attachmentImg. Each of its options dismisses it
     * before the permission check starts.
     */
    lateinit var popWindow: PopupWindow
    lateinit var popupView: View

    /**
     * Takes an array of MIME types to filter the picker. Assigned in onViewCreated and launched
     * only from dispatchPendingAttachment.
     */
    lateinit var pickDocument: ActivityResultLauncher<Array<String>>

    companion object {
        // Filter passed to the document picker for the "attachment_doc" tag.
        private val DOCUMENT_MIME_TYPES = arrayOf(
            "application/msword", // doc, dot
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", //docx
            "application/vnd.ms-powerpoint", // ppt, pps, pot
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", // pptx
            "application/vnd.ms-excel", // xls, xlt, xla
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // xlsx
            "text/plain", // txt
            "application/pdf", // pdf
            "application/zip" // zip
        )

        // Steps to the match before the first visible position. If no loaded match qualifies, it
        // asks for older messages instead, with loadForSearch set so the view model can tell this
        // load is for search. An empty match list shows a not-found snackbar.
        @JvmStatic
        fun scrollToPreviousSearchResult(
            position: Int,
            binding: ChatDetailsBinding,
            fragment: ChatDetailsFragment
        ) {
            val lastLoadedMsg = fragment.adapter.messages.firstOrNull()
            // With no loaded messages this defaults to 0, which blocks the older-message load
            // below.
            val firstIndex = lastLoadedMsg?.messageIndex ?: 0L
            val newerMatches = fragment.adapter.searchMatches
            if (newerMatches.isNotEmpty()) {
                // When searchMatches is in ascending position order, this is the nearest match
                // below the position. Example: matches at 3, 8 and 15 with position 10 pick 8.
                // Position 2 finds none and falls to the load branch.
                val newMatch = newerMatches.findLast { (_, pos) -> pos < position }
                if (newMatch != null) {
                    binding.messagesRv.scrollToPosition(newMatch.second)
                    fragment.adapter.currentMatch = newMatch
                } else if (firstIndex > 0L && fragment.viewModel.loading.value == false) {
                    // No match among the loaded messages: load older ones for the search
                    fragment.viewModel.loadForSearch = true
                    fragment.viewModel.loadOlderMessages()
                }
            } else {
                fragment.showSnackBar(R.string.not_found)
            }
        }

        // Steps to the first match after the last visible position. Past the final match it wraps
        // to the first one, but unlike the other path it leaves currentMatch unchanged. Example:
        // matches at 3, 8 and 15 with lastIndex 10 go to 15, and with lastIndex 20 go back to 3.
        @JvmStatic
        fun scrollToNextSearchResult(
            lastIndex: Int,
            binding: ChatDetailsBinding,
            fragment: ChatDetailsFragment
        ) {
            val newerMatches = fragment.adapter.searchMatches
            if (newerMatches.isNotEmpty()) {
                val newMatch = newerMatches.firstOrNull { (_, pos) -> pos > lastIndex }
                if (newMatch != null) {
                    binding.messagesRv.scrollToPosition(newMatch.second)
                    fragment.adapter.currentMatch = newMatch
                } else {
                    val firstFourPair = fragment.adapter.searchMatches.firstOrNull()
                    // Falls back to staying at lastIndex if the list has no first entry.
                    binding.messagesRv.scrollToPosition(firstFourPair?.second ?: lastIndex)
                }
            } else {
                fragment.showSnackBar(R.string.not_found)
            }
        }

        // The cast holds because onViewCreated installs a LinearLayoutManager. Both values are
        // RecyclerView.NO_POSITION (-1) while no item is visible.
        @JvmStatic
        fun getVisiblePositions(binding: ChatDetailsBinding): Pair<Int, Int> {
            val layoutManager = binding.messagesRv.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            return first to last
        }
    }

    /** Registers a file-picker result for a callback that takes any result (the picked File or null). */
    @JvmName("registerForFileResult")
    fun <I> registerForActivityResult(contract: ActivityResultContract<I, File?>, callback: ActivityResultCallback<Any?>): ActivityResultLauncher<I> =
        registerForActivityResult(contract) { file: File? -> callback.onActivityResult(file) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the message center component has not been set up yet
        (requireActivity() as MessageCenterActivity).messageCenterComponent
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ChatDetailsBinding.inflate(inflater, container, false)

    /**
     * The listeners are set in onCreate, so they last for the fragment's life rather than one
     * view's. They listen on parentFragmentManager, which is why the re-posted result on the next
     * line reaches the listener below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The attachment viewer's send button reports under its own key; it is handled as a
        // confirmed attachment.
        setFragmentResultListener("image_cropped_by_camera") { _, bundle -> parentFragmentManager.setFragmentResult("attachment_confirmed", bundle) }
        // text_extra becomes the caption queued with the file and defaults to an empty string. A
        // bundle without a bitmap is ignored. Otherwise the bitmap is written to a file and queued
        // as a file message.
        setFragmentResultListener("attachment_confirmed") { _, bundle ->
            val textExtra = bundle.getString("text_extra") ?: ""

            // Handle image result
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val bitmap = bundle.getParcelable("cropped_image", Bitmap::class.java)
                if (bitmap != null) {
                    val file = saveBitmapToFile(requireContext(), bitmap)
                    viewModel.queueFileMessage(file, textExtra)
                }
            } else {
                val bitmap = bundle.getParcelable<Bitmap>("cropped_image")
                if (bitmap != null) {
                    val file = saveBitmapToFile(requireContext(), bitmap)
                    viewModel.queueFileMessage(file, textExtra)
                }
            }
        }
    }

    override fun onDestroy() {
        // A null value passed to putString removes the key, so no sid stays marked as current
        // after the chat closes.
        viewModel.preferences.sharedPreferences.edit().putString("current_sid", null).apply()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Registered during onViewCreated, which comes before the fragment is started, as the
        // Activity Result API requires.
        pickDocument = registerForActivityResult(
            FilePickerContract(context, "type_doc"),
            AttachmentSelectedListener(this)
        )

        registerForActivityResult(
            FilePickerContract(context, "type_image"),
            ImageOrFileResultCallback(this)
        )

        // Paired with the removal in onDestroy, so the key holds this sid only while the chat is
        // open.
        viewModel.preferences.sharedPreferences.edit().putString("current_sid", args.sid).apply()

        binding?.run {
            popupView = layoutInflater.inflate(R.layout.layout_popup_attachment, null)
            popWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            popWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_round_10
                )
            )
            // With a background drawable set, a touch outside the popup dismisses it.
            popWindow.isOutsideTouchable = true

            // Each option records a tag in pendingText and then runs the permission check.
            // dispatchPendingAttachment later reads the tag, either directly or from the
            // permission result.
            popupView.findViewById<LinearLayout>(R.id.documentLayout)?.setOnClickListener {
                popWindow.dismiss()
                viewModel.pendingText = "attachment_doc"
                requestAttachmentPermissions()
            }

            val cameraLayout = popupView.findViewById<LinearLayout>(R.id.cameraLayout)
            cameraLayout?.setOnClickListener {
                popWindow.dismiss()
                // No branch of dispatchPendingAttachment matches this tag, so it ends up in the
                // else branch, which opens the camera.
                viewModel.pendingText = "attachment_camera"
                requestAttachmentPermissions()
            }

            val galleryLayout = popupView.findViewById<LinearLayout>(R.id.galleryLayout)
            galleryLayout?.setOnClickListener {
                popWindow.dismiss()
                viewModel.pendingText = "attachment_gallery"
                requestAttachmentPermissions()
            }
        }

        binding?.run {
            adapter = ChatAdapter(
                preferences = viewModel.preferences,
                callbacks = ChatDetailsCallbacks(this, this@ChatDetailsFragment),
                userId = viewModel.preferences.userId!!
            )
            val layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
                // With reverseLayout, adapter position 0 sits at the bottom and the list opens
                // there.
                reverseLayout = true // Start from bottom
            }
            messagesRv.layoutManager = layoutManager
            messagesRv.adapter = adapter
        }

        binding?.run {
            // Tied to viewLifecycleOwner, so the callback goes away with the view. While search is
            // open, the first back press closes search and clears the query instead of leaving the
            // screen.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (searchGrp.isVisible) {
                            searchGrp.isVisible = false
                            titleGrp.isVisible = true
                            searchEt.text.clear()
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                }
            )
            // Same two-step behavior as the system back press above.
            back.setOnClickListener {
                if (searchGrp.isVisible) {
                    searchGrp.isVisible = false
                    titleGrp.isVisible = true
                    searchEt.text.clear()
                } else {
                    findNavController().navigateUp()
                }
            }

            // The x offset lines up the popup's right edge with the icon's right edge.
            attachmentImg.setOnClickListener { view ->
                popWindow.showAsDropDown(
                    view,
                    view.width - popWindow.contentView.width,
                    0
                )
            }
            moreImg.setOnClickListener {
                titleGrp.isVisible = false
                searchGrp.isVisible = true
                searchEt.requestFocus()
            }

            // Up starts from the first visible position and down from the last one. Each step
            // therefore moves to a match outside the rows already on screen.
            upImg.setOnClickListener {
                val (first, _) = getVisiblePositions(this)
                scrollToPreviousSearchResult(first, this, this@ChatDetailsFragment)
            }

            downImg.setOnClickListener {
                val (_, last) = getVisiblePositions(this)
                scrollToNextSearchResult(last, this, this@ChatDetailsFragment)
            }

            // The trimmed text goes to the view model. The adapter gets the query only through
            // searchQueryLive on the next line.
            searchEt.doOnTextChanged { text, _, _, _ ->
                viewModel.searchQuery = text.toString().trim()
            }
            viewModel.searchQueryLive.observe(viewLifecycleOwner) { query -> adapter.setSearchQuery(query) }

            // Reports true while the field has text and false once it is empty, including when
            // sending clears it.
            writeMessageEt.doOnTextChanged { text, _, _, _ ->
                viewModel.sendTyping(!text.isNullOrEmpty())
            }

            sendChatMessageButton.setOnClickListener {
                // The text is read and the field cleared before sending. Clearing fires the typing
                // watcher with empty text.
                val message = writeMessageEt.text.toString().trim()
                writeMessageEt.text.clear()
                viewModel.sendMessage(message)
            }

            messagesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Load older messages when the top of the list is reached
                    if (!recyclerView.canScrollVertically(-1) && viewModel.loading.value == false) {
                        viewModel.loadOlderMessages()
                    }
                }
            })
        }

        binding?.run {
            viewModel.errorEvent.observe(
                viewLifecycleOwner,
                Observer { error ->
                    showError(error, null, null)
                }
            )
            viewModel.attributesEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // The conversation attributes go to ChatInfoJsonHandler, which is built for
                    // this fragment and invoked with them.
                    ChatInfoJsonHandler(this@ChatDetailsFragment)(it)
                }
            )
            viewModel.loading.observe(
                viewLifecycleOwner,
                Observer { isLoading ->
                    loadMorePb.isVisible = isLoading == true
                }
            )
            viewModel.messagesLive.observe(
                viewLifecycleOwner,
                Observer { list ->
                    adapter.swapItems(list)
                }
            )
            viewModel.typingState.observe(
                viewLifecycleOwner,
                Observer { typist ->
                    adapter.setDummyMessage(typist)
                }
            )
            viewModel.refreshEvent.observe(
                viewLifecycleOwner,
                Observer {
                    writeMessageEt.text.clear()
                }
            )
            viewModel.messageProgressEvent.observe(
                viewLifecycleOwner,
                Observer { (messageIndex, progress) ->
                    updateDownloadProgress(messageIndex, progress, null)
                }
            )
            viewModel.failedMessageSid.observe(
                viewLifecycleOwner,
                Observer { failedIndex ->
                    failedIndex?.let { adapter.markAsFailed(it) }
                }
            )
            viewModel.viewState.observe(
                viewLifecycleOwner,
                Observer { state ->
                    if (state == null) {
                        errorComposeView.isVisible = false
                        messagesRv.isVisible = true
                        messageLayout.isVisible = true
                    }
                }
            )
            viewModel.errorEvent.observe(
                viewLifecycleOwner,
                Observer { state ->
                    state?.let { error ->
                        showError(error, null, null)
                    }
                }
            )
        }

        val sid = args.sid
        val manager = viewModel.conversationsManager
        // When switching to another conversation, the cached messages of the previous one are
        // dropped so the two chats never mix in the list.
        if (manager.currentConversation?.sid != sid) {
            manager.loadedMessages.clear()
        }
        // If the conversation is already known, the old current conversation loses its listeners
        // before being replaced. Its attributes then go to attributesListener, it gets the shared
        // listener, and its last 100 messages are requested.
        val matching = manager.conversations.filter { it.sid == sid }
        if (matching.isNotEmpty()) {
            manager.currentConversation?.removeAllListeners()
            manager.currentConversation = matching[0]
            manager.currentConversation?.let { conversation ->
                val jsonObject = conversation.attributes.jsonObject
                if (jsonObject != null) {
                    manager.attributesListener?.onAttributesChanged(jsonObject)
                }
                conversation.addListener(manager.conversationListener)
                conversation.getLastMessages(100, MessagesLoadedListener(manager, conversation, true))
            }
        } else {
            val client = manager.client
            // Otherwise the conversation is fetched by sid only when a client with a conversation
            // list exists. With no client, nothing is loaded.
            if (client != null && client.myConversations != null) {
                manager.client?.getConversation(sid, ConversationFetchListener(manager))
            }
        }
    }

    /**
     * Hides the list and the input and shows the error screen. Retry runs error.onRetry when one
     * is set. Callers in this class pass null for both title and message.
     */
    fun showError(
        error: ApiError,
        title: String?,
        message: String?
    ) {
        binding?.run {
            errorComposeView.isVisible = true
            messagesRv.isVisible = false
            messageLayout.isVisible = false
            errorComposeView.setContent {
                ErrorScreen(title, message) { error.onRetry?.invoke() }
            }
        }
    }

    /**
     * Every tag, including document and gallery, goes through the camera check. From Android 10
     * only CAMERA is checked, and below that WRITE_EXTERNAL_STORAGE is checked as well. When a
     * rationale applies, the settings dialog is shown instead of a new request. When a request is
     * made, permissionLauncher decides whether the pending tag runs.
     */
    fun requestAttachmentPermissions() {
        val multiplePermissionsLauncher =
            (this@ChatDetailsFragment).permissionLauncher

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val cameraPermissionGranted =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                when {
                    cameraPermissionGranted -> {
                        dispatchPendingAttachment()
                    }

                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                        showSettingsDialog()
                    }

                    else -> {
                        multiplePermissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                    }
                }
            }

            else -> {
                val cameraPermissionGranted =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                val storagePermissionGranted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                when {
                    cameraPermissionGranted && storagePermissionGranted -> {
                        dispatchPendingAttachment()
                    }

                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                        shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                        showSettingsDialog()
                    }

                    else -> {
                        multiplePermissionsLauncher.launch(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no tag is pending. Each branch clears pendingText after starting its
     * action, so a later permission result cannot start the same action again.
     */
    fun dispatchPendingAttachment() {
        viewModel.pendingText?.let { tag ->
            when (tag) {
                "attachment_gallery" -> {
                    // Launches the same picker with no MIME types.
                    pickDocument.launch(emptyArray())
                    viewModel.pendingText = null
                }

                "attachment_doc" -> {
                    pickDocument.launch(DOCUMENT_MIME_TYPES)
                    viewModel.pendingText = null
                }

                "download_attachment" -> {
                    // Needs pendingFile to be set. Without it, only the tag is cleared.
                    viewModel.pendingFile?.let { message ->
                        startDownload(
                            requireContext(),
                            message.url,
                            message.fileName,
                            message.messageIndex,
                            { progress: Int, totalReceived: Long ->
                                Log.d("ChatDetailsFragment", "onProgress: $progress")
                                updateDownloadProgress(message.messageIndex, progress, totalReceived)
                            },
                            { messageIndex: Long ->
                                val preferences = viewModel.preferences
                                // The map is copied so it can be changed before being written back
                                // as JSON. putIfAbsent keeps the first sid recorded for a message
                                // index.
                                val downloadedIndexes = preferences.downloadedMediaIndexes.toMutableMap()
                                downloadedIndexes.putIfAbsent(messageIndex, args.sid)
                                val editor = preferences.sharedPreferences.edit()
                                editor.putString("downloaded_media_indexes", Gson().toJson(downloadedIndexes))
                                editor.apply()
                                // Null progress tells the row the transfer is over. The failure
                                // callback below does the same.
                                updateDownloadProgress(messageIndex, null, null)
                            },
                            { messageIndex: Long ->
                                updateDownloadProgress(messageIndex, null, null)
                            }
                        )
                    }
                    viewModel.pendingText = null
                }

                else -> {
                    // The temporary URI is kept in the view model before the camera opens, so
                    // pickImageLauncher can read it once the photo is taken.
                    viewModel.fileUri = getTempFileUri(requireContext())
                    (this@ChatDetailsFragment).pickImageLauncher.launch(viewModel.fileUri)
                    viewModel.pendingText = null
                }
            }
        }
    }

    /**
     * Registered as a property initializer, which runs when the fragment is constructed, before it
     * is created. A taken photo opens the image view with the saved URI. A cancel or failure does
     * nothing.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        Log.d("ChatDetailsFragment", "result:$success imageUri ${viewModel.fileUri}")
        if (success) {
            viewModel.fileUri?.let { uri ->
                findNavController().safeNavigate(ViewImageAction(uri.toString()))
            }
        }
    }

    /**
     * Dispatches the pending tag only if every requested permission was granted, and otherwise
     * drops it. An empty result map also passes, since all over no values is true.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.values.all { it }
            if (allGranted) {
                dispatchPendingAttachment()
            } else {
                viewModel.pendingText = null
            }
        }

    fun showSettingsDialog() {
        // The dialog cannot be cancelled, so the user must pick a button. The button colors are
        // applied in the show listener, after the dialog's buttons exist.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enable_access_in_settings)
            .setMessage(R.string.enable_camera_access_in_settings_message)
            .setCancelable(false)
            .setPositiveButton(R.string.app_settings, AppSettingsClickListener(this@ChatDetailsFragment))
            .setNegativeButton(R.string.not_now, NotNowListener())
            .create()
            .apply { setOnShowListener(DialogButtonColorListener(this)) }
            .run { show() }
    }

    /** The upload progress of the message [sid], shown on its row while on screen. */
    fun updateDownloadProgress(sid: String, progress: Int?, totalReceived: Long?) = UploadProgressHandler(this)(sid to progress)

    /**
     * Updates a row only when its message is on screen. findViewHolderForAdapterPosition returns
     * null for rows that are off screen, and getOrNull covers an index that is not found. Example:
     * a receiver file row gets progress 40 with its byte count, and null progress resets it.
     */
    fun updateDownloadProgress(messageIndex: Long, progress: Int?, totalReceived: Long?) {
        binding?.run {
            val adapterPosition = adapter.indexOfMessage(messageIndex)
            val holder = messagesRv.findViewHolderForAdapterPosition(adapterPosition)
            if (holder != null) {
                val message = adapter.messages.getOrNull(adapterPosition)
                if (message != null) {
                    // A received image is rebound with its progress; any other holder that is
                    // neither a sender file nor a sender image holder is a FileReceiverViewHolder.
                    when (holder) {
                        is ChatAdapter.ImageReceiverViewHolder -> holder.bindImageAttachment(message, progress)

                        is ChatAdapter.FileSenderViewHolder -> holder.bindFileAttachment(
                            message,
                            progress,
                            totalReceived
                        )

                        is ChatAdapter.ImageSenderViewHolder -> holder.bindImageAttachment(
                            message,
                            progress,
                            totalReceived
                        )

                        else -> (holder as ChatAdapter.FileReceiverViewHolder).bindFileAttachment(
                            message,
                            progress,
                            totalReceived
                        )
                    }
                }
            }
        }
    }
}
