package app.otp

/**
 * States the OTP coroutines write to viewState; Offline is set only for ValidationError errors.
 */
sealed class ViewEvent {
    object Idle : ViewEvent()
    object Offline : ViewEvent()
    object Unused : ViewEvent()

    companion object {
        /** Unused is the busy state (a request in flight); the OTP screen's Verify posts it by this name. */
        val Loading: ViewEvent get() = Unused
    }
}
