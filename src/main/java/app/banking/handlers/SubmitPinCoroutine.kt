package app.banking.handlers

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Submits the PIN typed on the banking gate; the view model reports the answer. */
class SubmitPinCoroutine(
    private val viewModel: AccountViewModel,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitPin(pin)
}
