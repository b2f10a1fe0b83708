/*
 * Runs the repository's check-in call for an AddressViewModel, with Loading shown during the call
 * and Idle afterwards. Success posts the returned message to messageEvent. On failure a retry is
 * attached first, which launches a new action on the IO dispatcher, and then the exception is
 * posted to failureEvent.
 */
package app.banking

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendMessageAction(private val viewModel: AddressViewModel) {
    suspend fun send() {
        viewModel.mutableState.value = AddressViewModel.ViewState.Loading
        val res = viewModel.repository.checkIn()
        viewModel.mutableState.value = AddressViewModel.ViewState.Idle
        when (res) {
            is ApiResult.Success -> {
                val message = res.data.message
                viewModel.messageEvent.value = message
            }
            is ApiResult.Error -> {
                res.exception.retry = {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SendMessageAction(viewModel).send()
                    }
                }
                viewModel.failureEvent.value = res.exception
            }
        }
    }
}
