/*
 * Focus callback for FocusAwareModifier. It writes isFocused into hasFocus only when it changes.
 * On gaining focus it resets clearFlag, so the keyboard must appear again before focus is cleared.
 */
package app.network.error

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateHandler(private val hasFocus: MutableState<Boolean>,
                                private val clearFlag: MutableState<Boolean>) : Function1<FocusState, Unit> {

        override fun invoke(it: FocusState) {
            if (hasFocus.value != it.isFocused) {

                hasFocus.value = it.isFocused

                if (hasFocus.value) {
                    clearFlag.value = false
                }

            }
        }
}
