package pincreation

import kotlinx.coroutines.CoroutineScope
import security.SecurityViewModel
import security.verifyPinJob
import kotlin.coroutines.Continuation

/** Confirms the re-typed PIN: a match is sent to the server, a mismatch is reported. */
class ConfirmPinCoroutine(
    private val viewModel: SecurityViewModel,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.verifyPinJob(pin)
}
