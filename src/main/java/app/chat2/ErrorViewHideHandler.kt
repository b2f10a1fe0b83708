package app.chat2

import android.view.View
import app.chat.ChatViewModel
import app.databinding.ChatDetailsBinding

/**
 * Hides the error view and shows the chat again once the state allows it.
 */
class ErrorViewHideHandler(val binding: ChatDetailsBinding) : (ChatViewModel.ViewState) -> Unit {
    override fun invoke(state: ChatViewModel.ViewState) {
        // Acts only for Loading while the error view is visible. Every other state leaves the
        // views as they are.
        if (state !is ChatViewModel.ViewState.Loaded && state is ChatViewModel.ViewState.Loading &&
            binding.errorComposeView.getVisibility() == View.VISIBLE
        ) {
            binding.errorComposeView.setVisibility(View.GONE)
            binding.messagesRv.setVisibility(View.VISIBLE)
            binding.messageLayout.setVisibility(View.VISIBLE)
        }
    }
}
