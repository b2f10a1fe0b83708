/*
 * Writes the two street lines into the current completeAddress and sends it to the repository,
 * with uiState at Loading, then Idle. Success sets submitError to an empty string, and failure
 * publishes the exception with a retry that uses the same lines.
 */
package app.feature

import androidx.lifecycle.viewModelScope
import app.feature.KycViewModel.UiState
import melvovan.api.ApiResult as Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun KycViewModel.updateAddressJob(streetLine1 : String, streetLine2 : String) {
    // With no current address, the function returns before any state change or network call.
    val address = completeAddress.value ?: return
    address.streetLine1 = streetLine1
    address.streetLine2 = streetLine2
    uiState.value = UiState.Loading
    val result = repository.updateAddress(address)
    uiState.value = UiState.Idle
    when (result) {
        is Result.Success -> {
            submitError.value = ""
        }

        is Result.Error -> {
            result.exception.retry = {
                viewModelScope.launch(Dispatchers.Main) {
                    updateAddressJob(streetLine1,streetLine2)
                }
            }
            error.value = result.exception
        }
    }
}
