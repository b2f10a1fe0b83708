/*
 * Submits a request through the view model's repository, keeping startChecked true while the call
 * runs and setting it false after either outcome; success sets loadingState to true, and failure
 * puts the exception in pendingDialog.
 */
package app.listeners4

import melvovan.api.ApiResult

data class SubmitRequestCoroutine(
    private val viewModel: CymeVioViewModel,
    private val isSelf: Boolean,
    private val supervisorName: String,
    private val remarks: String
) {
    suspend operator fun invoke() {
        viewModel.startChecked.value = true
        // When isSelf is true, supervisorName is sent as the id unchanged. Otherwise the first
        // supervisor whose fullName matches is picked, and the call throws if none matches; a null
        // list or null id gives an empty string.
        val supervisorId: String = if (isSelf)
            supervisorName
        else
            viewModel.supervisors.value?.first { filter ->
                filter.fullName == supervisorName
            }?.id ?: ""
        val rslt: ApiResult<Boolean> = viewModel.repository.updateProfile(
            supervisorId,
            viewModel.selectedTime.orEmpty(),
            remarks,
            viewModel.clockedTnDateTime,
            viewModel.clockedOutDateTime,
            viewModel.isSelected
        )
        viewModel.startChecked.value = false
        when (rslt) {
            is ApiResult.Success -> {
                viewModel.loadingState.value = true
            }

            is ApiResult.Error -> {
                viewModel.pendingDialog.value = rslt.exception
            }
        }
    }
}
