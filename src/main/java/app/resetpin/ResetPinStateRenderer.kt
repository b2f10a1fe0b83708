/*
 * Renders a CardPinViewModel.State2 onto the reset PIN layout. The submit button and the OTP input
 * are disabled only while the state is Loading. Idle shows child 0 of stateAnimator and Loading
 * shows child 1.
 */
package app.resetpin

import android.view.View
import app.card_pin.CardPinViewModel.State2
import app.databinding.ResetPinBinding

class ResetPinStateRenderer(val delegate: ResetPinBinding) : (State2?) -> Unit  {
      override fun invoke(it: State2?) {
          delegate.apply {
                submitButton.isEnabled = it != State2.Loading
                otpView.isEnabled = it != State2.Loading
                val isIdleState = it is State2.Idle
                if (isIdleState) {
                    delegate.stateAnimator.displayedChild = 0
                } else if (it is State2.Loading) {
                    // Entering Loading also hides a visible error view and brings back the PIN
                    // layout. Other states, including null, enable the inputs and leave the
                    // animator child unchanged.
                    if (errorComposeView.visibility == View.VISIBLE) {
                        errorComposeView.visibility = View.GONE
                        resetPinLayout.visibility = View.VISIBLE
                    }
                    delegate.stateAnimator.displayedChild = 1
                }
           }
      }
}
