/*
 * Maps each view state from the video token view model onto the call screen. The control buttons
 * are usable only in Idle, and the reconnecting progress bar and error view are shown or hidden
 * according to the state.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.view.isVisible
import app.databinding.VideoDalvarexBinding

class CallControlsStateHandler(private val binding: VideoDalvarexBinding) : (VideoTokenViewModel.ViewState) -> Unit {
    override fun invoke(state: VideoTokenViewModel.ViewState) {
        // All four buttons are disabled in every state other than Idle, including Loading.
        binding.toggleVideoButton.isEnabled = state == VideoTokenViewModel.ViewState.Idle
        binding.endCallButton.isEnabled = state == VideoTokenViewModel.ViewState.Idle
        binding.toggleMicButton.isEnabled = state == VideoTokenViewModel.ViewState.Idle
        binding.switchCameraButton.isEnabled = state == VideoTokenViewModel.ViewState.Idle
        when (state) {
            is VideoTokenViewModel.ViewState.Idle -> binding.reconnectingProgressBar.visibility = View.GONE
            is VideoTokenViewModel.ViewState.Loading -> {
                // Entering Loading while an error is shown swaps the error view back for the
                // details layout.
                if (binding.errorComposeView.isVisible) {
                    binding.errorComposeView.apply {
                        isVisible = false
                    }
                    binding.detailsLayout.isVisible = true
                }
                // States other than Idle and Loading leave the progress bar as it was.
                binding.reconnectingProgressBar.visibility = View.VISIBLE
            }

            else -> Unit
        }

    }
}
