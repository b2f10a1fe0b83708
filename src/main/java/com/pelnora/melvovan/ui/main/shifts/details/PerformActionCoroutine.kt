/*
 * Loads an action from the repository and publishes the outcome to the view model. On success it
 * stores the action as lastAction, which ClockOutCoroutine later reads, and marks the UI state
 * completed. On failure it publishes the error, sets its retry to call loadAction, and returns the
 * state to Idle.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import melvovan.api.ApiResult
import kotlinx.coroutines.CoroutineScope

class PerformActionCoroutine(
    private val viewModel: ShiftDetailsViewModel,
    private val action: String
) {
    suspend fun run(scope: CoroutineScope) {
        val result = viewModel.repository.fetchAction(action, viewModel.isLocalMode)
        when (result) {
            is ApiResult.Success -> {
                viewModel.lastAction = result.data
                viewModel.uiState.value = ShiftActionState.ActionCompleted(result.data)
            }

            is ApiResult.Error -> {
                viewModel.errorEvent.value = result.exception
                result.exception.onRetry = {
                    viewModel.loadAction(action)
                }
                viewModel.uiState.value = ShiftActionState.Idle
            }
        }
    }

}
