/*
 * Submits a missed-punch request with the clock-in and clock-out times from the view model.
 * startChecked stays true while the repository call runs. Success sets loadingState to true, and
 * an error sends its exception to pendingDialog.
 */
package app.listeners4

import melvovan.api.ApiResult

suspend fun submitPunch(
        viewModel: CymeVioViewModel,
        date: String,
        reasonId: String,
        supervisorTitle: String?,
    ) {
        viewModel.startChecked.value = true
        val repository = viewModel.repository
        val supervisors = viewModel.supervisors.value
        // A null supervisor list gives the id "". If a list has no entry whose fullName equals
        // supervisorTitle, first throws NoSuchElementException.
        val superId = supervisors?.first { it.fullName == supervisorTitle }?.id ?: ""
        val result = repository.submitRequestForm(
            date,
            superId,
            reasonId,
            viewModel.clockedTnDateTime,
            viewModel.clockedOutDateTime
        )
        viewModel.startChecked.value = false
        when (result) {
            is ApiResult.Success -> viewModel.loadingState.value = true
            is ApiResult.Error -> viewModel.pendingDialog.value = result.exception
        }
    }
