/*
 * Switches the conversations screen between a loading shimmer and the loaded layout based on
 * ChatViewModel.ViewState. Loading hides any visible error view, refreshLv and the empty-state
 * group, then shows and starts the shimmer. Loaded stops and hides the shimmer and shows
 * refreshLv. Both do nothing when fragment.binding is null.
 */
package app.conversations

import android.view.View
import app.chat.ChatViewModel
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment

class ConversationsLoadingHandler(
    private val fragment: ConversationsFragment,
) : (ChatViewModel.ViewState) -> Unit {

    override fun invoke(viewState: ChatViewModel.ViewState) {
        when (viewState) {
            is ChatViewModel.ViewState.Loading -> {
                fragment.binding?.apply {
                    when {
                        errorComposeView.visibility == View.VISIBLE -> errorComposeView.visibility =
                            View.GONE

                    }
                    refreshLv.visibility = View.GONE
                    noConversationGrp.visibility = View.GONE
                    shimmerLayout.apply {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                }
            }
            is ChatViewModel.ViewState.Loaded -> {
                fragment.binding?.apply {
                    shimmerLayout.apply {
                        // The shimmer is stopped before it is hidden, so its animation does not
                        // keep running off screen.
                        stopShimmer()
                        visibility = View.GONE
                    }
                    refreshLv.visibility = View.VISIBLE
                }
            }
        }
    }
}
