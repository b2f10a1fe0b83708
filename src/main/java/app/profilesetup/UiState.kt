/*
 * The two loading states the profile steps observe: Idle or Loading.
 */
package app.profilesetup

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
}
