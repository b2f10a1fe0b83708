package providers

/**
 * A callback that hands out a value on request (implemented by the shared login-tab and
 * recipients-refresh callbacks).
 */
interface ProviderCallback {
    fun provide(): Any?
}
