/*
 * Screen state with two values: Idle at rest and Loading while a request runs.
 */
package app.signup

sealed class UiState {

    object Idle : UiState()

    object Loading : UiState()

}
