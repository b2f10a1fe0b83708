package app.banking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The ship-my-card request as a launch block: runs SendMessageAction for [viewModel]. It is
 * launched on the IO dispatcher, but SendMessageAction sets LiveData values, so the action itself
 * runs on the main thread (the network call suspends off it).
 */
class SubmitCardRequestTask(
    private val viewModel: AddressViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { SendMessageAction(viewModel).send() }
    }
}
