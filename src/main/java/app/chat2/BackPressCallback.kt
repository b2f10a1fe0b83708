package app.chat2

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment

class BackPressCallback(private val fragment: ChatDetailsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.apply {
            // This callback is enabled from creation. An open popup is closed before
            // this.findNavController().o() runs.
            if (popWindow.isShowing)
                popWindow.dismiss()
            this.findNavController().navigateUp()
        }
    }
}
