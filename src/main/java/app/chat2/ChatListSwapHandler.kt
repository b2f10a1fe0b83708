/*
 * Takes a message list plus a flag, installs the list in the fragment's adapter and scrolls to its
 * end. When the flag is true, it also sends an opening message chosen by the conversation type in
 * the fragment's args.
 */
package app.chat2

import android.util.Log
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DummyTwilioMessage
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment

/**
 * Swaps in a new message list and, when asked, sends the first message for the conversation type.
 */
class ChatListSwapHandler(val fragment: ChatDetailsFragment) : (Pair<List<DummyTwilioMessage>, Boolean>) -> Unit {
    override fun invoke(newList: Pair<List<DummyTwilioMessage>, Boolean>) {
        val adapter = fragment.adapter
        val listDiffer = newList.first.toMutableList()
        // While the typing indicator is on, an empty message is appended as the trailing
        // placeholder, so 4 messages become 5 items.
        if (adapter.showTyping) listDiffer.add(DummyTwilioMessage())
        adapter.messages = listDiffer
        adapter.notifyDataSetChanged()
        adapter.updateMatches()
        Log.d("ChatRvAdapter", "swap dataSize:" + listDiffer.size)
        // Scrolls to the last index; an empty list with no placeholder passes -1.
        adapter.scrollListener.scrollTo(listDiffer.size - 1)
        if (newList.second) {
            // Unlisted types send nothing; the last four strings take the display name as a format
            // argument, with null turned into an empty string for all but SHIFT_REQUEST.
            when (fragment.args.conversationType) {
                "DALVAREX" -> fragment.viewModel.sendTextMessage(fragment.getString(R.string.credential_first_msg))
                "BANKING" -> fragment.viewModel.sendTextMessage(fragment.getString(R.string.banking_first_msg))
                "SHIFT_REQUEST" -> fragment.viewModel.sendTextMessage(fragment.getString(R.string.shift_request_first_msg, fragment.args.displayName))
                "SHIFTS" -> fragment.viewModel.sendTextMessage(fragment.getString(R.string.shift_first_msg, fragment.args.displayName ?: ""))
                "REIMBURSEMENT" -> fragment.viewModel.sendTextMessage(fragment.getString(R.string.reimbursement_first_msg, fragment.args.displayName ?: ""))
                "JOB_REQUEST" -> fragment.viewModel.sendTextMessage(fragment.getString(R.string.job_request_first_msg, fragment.args.displayName ?: ""))
            }
        }
    }
}
