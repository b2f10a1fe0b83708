package security

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Changes the banking PIN from oldPin to newPin (see changePinJob). */
class ChangePinJob(
    private val viewModel: SecurityViewModel,
    private val newPin: String,
    private val oldPin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changePinJob(newPin, oldPin)
}
