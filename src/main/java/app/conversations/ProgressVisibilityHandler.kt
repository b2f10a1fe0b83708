package app.conversations

import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment

class ProgressVisibilityHandler(private val fragment: ConversationsFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) = if (it)
        fragment.progressDialog.show()
    else fragment.progressDialog.dismiss()
}
