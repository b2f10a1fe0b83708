package app.chat2

import android.view.View
import app.databinding.ChatDetailsBinding

/**
 * Shows or hides the load-more progress bar.
 */
class LoadMoreVisibilityHandler(val binding: ChatDetailsBinding) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space.
        binding.loadMorePb.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }
}
