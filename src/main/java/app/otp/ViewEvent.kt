package app.otp

/**
 * States the OTP coroutines write to viewState; Offline is set only for StringIntPairC errors.
 */
sealed class ViewEvent {
    object Idle : ViewEvent()
    object Offline : ViewEvent()
    object Unused : ViewEvent()
}
