/*
 * Two singleton states that loadingState pairs with a flag.
 */
package app.auth

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
}
