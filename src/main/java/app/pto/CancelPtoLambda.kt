package app.pto

import melvovan.api.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun PtoViewModel.cancelPto() {
    // Without a requestId nothing is sent and no state changes; loading shows on balanceState.
    requestId?.run {
        balanceState.postValue(PtoViewModel.ViewState.Loading)
        val it=repository.cancelPto(this)
        balanceState.postValue(PtoViewModel.ViewState.Idle)
        when (it){
            is ApiResult.Success -> cancelError.postValue(it.data.message)
            is ApiResult.Error -> failure.postValue(it.exception)
        }
    }
}

/** Cancels the selected leave request (cancelPto) as a launch block. */
class CancelPtoLambda(private val viewModel: PtoViewModel) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's form, whose second argument was its (always null) completion. */
    constructor(viewModel: PtoViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.cancelPto()
}
