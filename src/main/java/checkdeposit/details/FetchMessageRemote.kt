/*
 * Asks the repository's updateStatus for the view model's checkDepositId and publishes the outcome
 * through the view model's loading, message and exception LiveData. fetch runs the work on
 * Dispatchers.IO inside viewModelScope, so it ends when the view model is cleared. invoke runs the
 * same work on whichever dispatcher launched it.
 */
package checkdeposit.details

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class FetchMessageRemote(private val viewModel: CheckDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's form, whose last argument was its (always null) completion. */
    constructor(viewModel: CheckDetailsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /** Run as a launch block: loads the message once. */
    override suspend fun invoke(scope: CoroutineScope) = loadMessage()

    fun fetch() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            loadMessage()
        }
    }

    private suspend fun loadMessage() {
        viewModel.loading.postValue(true)
        // Loading is cleared in every branch, including any ApiResult that is neither Success nor
        // Error.
        when (val result = viewModel.repository.updateStatus(viewModel.checkDepositId)) {
            is ApiResult.Success -> {
                viewModel.loading.postValue(false)
                viewModel.message.postValue(result.data.message)
            }

            is ApiResult.Error -> {
                viewModel.loading.postValue(false)
                // The retry goes through fetch, so a retried call is launched again on IO rather
                // than run inline.
                result.exception.retryAction = {  fetch()  }
                viewModel.exception.postValue(result.exception)
            }

            else -> viewModel.loading.postValue(false)
        }
    }
}
