/*
 * Modifier that clears focus when the software keyboard hides after having been shown while the
 * element was focused. FocusStateHandler mirrors focus into hasFocus and resets clearFlag on
 * gaining focus. While focused, an effect keyed on keyboard visibility sets clearFlag when the
 * keyboard appears. When the keyboard later hides, that effect clears focus.
 */
package app.network.error

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager

object FocusAwareModifier {
    /**
     * composed gives each element that uses the modifier its own remembered focus and flag state.
     */
    fun Modifier.focusAware(): Modifier = composed {
        focusAwareModifier()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Modifier.focusAwareModifier(): Modifier {
        val hasFocus = remember { mutableStateOf(false) }
        val clearFlag = remember { mutableStateOf(false)}
        // While focused, react to the keyboard being shown or hidden
        if (hasFocus.value) {
            val imeVisible = WindowInsets.isImeVisible
            val focusManager = LocalFocusManager.current
            // Focus gained while the keyboard is hidden is not cleared, because clearFlag is still
            // false until the keyboard has been visible.
            LaunchedEffect(imeVisible) {
                if (imeVisible) {
                    clearFlag.value = true
                } else if (clearFlag.value) {
                    focusManager.clearFocus()
                }
            }
        }
        return onFocusChanged(remember(hasFocus, clearFlag) { FocusStateHandler(hasFocus, clearFlag) })
    }
}
