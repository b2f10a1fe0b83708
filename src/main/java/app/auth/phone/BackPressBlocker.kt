/*
 * Consumes back presses while enabled, because handleOnBackPressed does nothing.
 */
package app.auth.phone

import androidx.activity.OnBackPressedCallback

class BackPressBlocker(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() { /* no-op */ }
}
