package app.benefits.eligible

import c.x_2

/**
 * Back presses routed to this callback do nothing.
 */
class BackPressCallback(enabled: Boolean) : x_2(enabled) {
    override fun handleOnBackPressed() {
        // Do Nothing
    }
}
