/*
 * Routes ChatAdapter item events to the fragment. A plain click runs ScrollToBottomRunnable on the
 * UI thread, and a file click opens ImageViewerFragment as a dialog. A media click stores a
 * pending download on the view model, then asks for attachment permissions.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import app.chat.ChatViewModel
import app.chat2.ImageViewerFragment
import app.chat2.ScrollToBottomRunnable
import databinding.ChatDetailsBinding

class ChatDetailsCallbacks(
    private val binding: ChatDetailsBinding,
    private val fragment: ChatDetailsFragment
) : ChatAdapter.ChatItemListener {

    override fun onItemClick(position: Int) {
        fragment.requireActivity().runOnUiThread(
            ScrollToBottomRunnable(
                position,
                binding,
                fragment
            )
        )
    }

    override fun onFileClick(url: String, fileURL: String, file: String, textExtra: String) {
        val dialogFragment = ImageViewerFragment(
            url,
            fileURL,
            file,
            textExtra
        )
        dialogFragment.show(fragment.parentFragmentManager, "")
    }

    override fun onMediaClick(mediaShareURL: String, action: String, it: Long) {
        // The pending file and marker text are stored first, so both are already set when
        // requestAttachmentPermissions runs.
        fragment.viewModel.pendingFile = ChatViewModel.ReceiverFile(mediaShareURL, action, it)
        fragment.viewModel.pendingText = "download_attachment"
        fragment.requestAttachmentPermissions()
    }
}
