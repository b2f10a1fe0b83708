package checkdeposit.details

import melvovan.api.Result2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import u2.f

internal class FetchMessageRemote(private val viewModel: CheckDetailsViewModel) {
    fun fetch() {
        viewModel.viewModelScope.f(Dispatchers.IO) {
            loadMessage()
        }
    }

    /**
     * Every branch clears loading, including the fallback for results that are neither Success nor
     * Error.
     */
    private suspend fun loadMessage() {
        viewModel.loading.k(true)
        when (val result = viewModel.repository.updateStatus(viewModel.checkDepositId)) {
            is Result2.Success -> {
                viewModel.loading.k(false)
                viewModel.message.k(result.data.message)
            }

            is Result2.Error -> {
                viewModel.loading.k(false)
                // Retry reruns fetch from the start, so loading is set again before the new result
                // arrives.
                result.exception.retryAction = {  fetch()  }
                viewModel.exception.k(result.exception)
            }

            else -> viewModel.loading.k(false)
        }
    }
}
