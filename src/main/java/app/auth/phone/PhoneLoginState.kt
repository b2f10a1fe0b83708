/*
 * Two UI states of the phone login screen: Ready or Loading.
 */
package app.auth.phone

sealed class PhoneLoginState {
    object Ready : PhoneLoginState()
    object Loading : PhoneLoginState()
}
