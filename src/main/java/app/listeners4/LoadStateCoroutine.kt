package app.listeners4

import melvovan.api.ApiResult

/**
 * Loads the supervisors once. Success publishes the list; an error goes to pendingDialog to be
 * shown.
 */
suspend fun loadState(viewModel: CymeVioViewModel): Unit {
    val result = viewModel.repository.loadData()
    when (result) {
        is ApiResult.Success -> viewModel.supervisors.value = result.data
        is ApiResult.Error -> viewModel.pendingDialog.value = result.exception
    }
}

/** Loads the supervisors (loadState) as a launch block; their LiveData is set on the main thread. */
class LoadStateCoroutine(private val viewModel: CymeVioViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The compiled lambda's form, whose second argument was its (always null) completion. */
    constructor(viewModel: CymeVioViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { loadState(viewModel) }
}
