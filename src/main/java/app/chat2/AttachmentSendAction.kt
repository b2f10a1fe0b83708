package app.chat2

import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import java.io.File

/** The "Send" of the attachment prompt: queues [file] as a message of the open conversation, with no caption. */
class AttachmentSendAction(private val fragment: ChatDetailsFragment, private val file: File) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.queueFileMessage(file, "")
    }
}
