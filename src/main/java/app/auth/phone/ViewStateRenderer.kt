/*
 * Switches the continue screen between its content child (Ready) and progress child (Loading).
 */
package app.auth.phone

import androidx.core.view.isVisible
import app.databinding.ContinueBinding

class ViewStateRenderer(
    private val binding: ContinueBinding) : (PhoneLoginState) -> Unit {
    override fun invoke(state: PhoneLoginState) {
        when (state) {
            is PhoneLoginState.Ready -> {
                binding.apply {
                    switcher.displayedChild = 0
                }
            }
            is PhoneLoginState.Loading -> {
                binding.apply {
                    // When a new load starts while the error view is showing, the error is hidden
                    // and the details layout is restored before the progress child is shown.
                    if (errorComposeView.isVisible) {
                        errorComposeView.isVisible = false
                        detailsLayout.isVisible = true
                    }
                    switcher.displayedChild = 1
                }
            }
        }
    }
}
