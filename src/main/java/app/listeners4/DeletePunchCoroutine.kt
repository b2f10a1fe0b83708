package app.listeners4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes a missed-punch request (ApiService.validateCode through LoadRequestCoroutine) as a
 * launch block; its LiveData is set on the main thread, and success closes the details screen.
 */
class DeletePunchCoroutine(
    private val viewModel: CymeVioViewModel,
    private val punchId: String
) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's form, whose third argument was its (always null) completion. */
    constructor(viewModel: CymeVioViewModel, punchId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, punchId)

    override suspend fun invoke(scope: CoroutineScope) =
        withContext(Dispatchers.Main) { LoadRequestCoroutine(viewModel, punchId)() }
}
