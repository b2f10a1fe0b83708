package app.auth.changepassword

/**
 * The only two states that UiStateRenderer maps to views.
 */
sealed class UiState {
	object Idle : UiState()
	object Loading : UiState()
}
