/*
 * Copies the given street lines onto the view model's current address and sends it through the
 * repository. State shows Loading during the call and Idle afterwards. Then either the success
 * message or the failure goes to the view model's events; a failure's retry launches a new action
 * with the same lines on the main dispatcher.
 */
package app.banking

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveAddressAction(
    private val sourceViewModel: AddressViewModel,
    private val streetLine1: String,
    private val streetLine2: String
) {
    suspend fun save() {
        // When no address has been emitted yet, the method returns before touching state or
        // calling the repository.
        val address = sourceViewModel.addressEvent.value ?: return

        address.streetLine1 = streetLine1
        address.streetLine2 = streetLine2

        sourceViewModel.mutableState.value = AddressViewModel.ViewState.Loading
        val res = sourceViewModel.repository.updateAddress(address)
        sourceViewModel.mutableState.value = AddressViewModel.ViewState.Idle

        when (res) {
            is ApiResult.Success -> sourceViewModel.messageEvent.value = res.data.message
            is ApiResult.Error -> {
                res.exception.retry = {
                    sourceViewModel.viewModelScope.launch(Dispatchers.Main) {
                        SaveAddressAction(sourceViewModel, streetLine1, streetLine2).save()
                    }
                }
                sourceViewModel.failureEvent.value = res.exception
            }
        }
    }
}
