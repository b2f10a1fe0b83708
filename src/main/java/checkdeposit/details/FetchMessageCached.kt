package checkdeposit.details

import melvovan.api.Result2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import u2.f

internal class FetchMessageCached(private val viewModel: CheckDetailsViewModel) {
    fun fetch() {
        viewModel.viewModelScope.f(Dispatchers.IO) {
            loadMessage()
        }
    }

    /**
     * Same steps as FetchMessageRemote, but it calls sendOtp. Every branch clears loading,
     * including other results.
     */
    private suspend fun loadMessage() {
        viewModel.loading.k(true)
        when(val result = viewModel.repository.sendOtp(viewModel.checkDepositId)) {
            is Result2.Success -> {
                viewModel.loading.k(false)
                viewModel.message.k(result.data.message)
            }
            is Result2.Error -> {
                viewModel.loading.k(false)
                // Retry reruns fetch, repeating the loading and result steps.
                result.exception.retryAction = {  fetch()  }
                viewModel.exception.k(result.exception)
            }
            else -> viewModel.loading.k(false)
        }
    }
}
