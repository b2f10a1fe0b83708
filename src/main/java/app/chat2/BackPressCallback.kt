package app.chat2

import androidx.activity.OnBackPressedCallback
import b1.l_2
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment

class BackPressCallback(private val fragment: ChatDetailsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.apply {
            // This callback is enabled from creation. An open popup is closed before
            // l_2.a(this).o() runs.
            if (popWindow.isShowing)
                popWindow.dismiss()
            l_2.a(this).o()
        }
    }
}
