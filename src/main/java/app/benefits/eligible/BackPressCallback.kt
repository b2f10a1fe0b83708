/*
 * Intercepts the system back press and ignores it while the callback is enabled.
 */
package app.benefits.eligible

import androidx.activity.OnBackPressedCallback

class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // Do Nothing
    }
}
