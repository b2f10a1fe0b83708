/*
 * Loads the selected request's details in two steps: it first fetches a value through
 * getDocumentUrl and, only if that succeeds, fetches the request's details, stamps that value onto
 * them as serverTimeStamp and posts them to details. Either failure posts its error to failure,
 * and submitState shows Loading for the whole run.
 */
package app.pto

import melvovan.api.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing when requestId is null; inside run, this is the id string.
 */
suspend fun PtoViewModel.loadDetails() {
    requestId?.run {
        submitState.postValue(PtoViewModel.ViewState.Loading)

        val serverTimeStamp = repository.getDocumentUrl("UST")

        when (serverTimeStamp) {
            is ApiResult.Error -> {
                submitState.postValue(PtoViewModel.ViewState.Idle)
                failure.postValue(serverTimeStamp.exception)
                // Leaves run, so the details call is never made.
                return@run
            }
            is ApiResult.Success -> {
                val ptoDetails = repository.getPtoDetails(this)
                submitState.postValue(PtoViewModel.ViewState.Idle)

                when (ptoDetails) {
                    is ApiResult.Error -> failure.postValue(ptoDetails.exception)
                    is ApiResult.Success -> {
                        ptoDetails.data.apply {
                            this.serverTimeStamp = serverTimeStamp.data
                            details.postValue(this)
                        }
                    }
                }
            }
        }
    }
}

/** Loads the selected leave request (loadDetails) as a launch block. */
class LoadDetailsLambda(private val viewModel: PtoViewModel) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's form, whose second argument was its (always null) completion. */
    constructor(viewModel: PtoViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadDetails()
}
