package app.card_pin

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sets the new account PIN after a forgotten one (verifyInput); the view model reports the answer. */
class VerifyInputCoroutine(
    private val viewModel: CardPinViewModel,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.verifyInput(pin)
}
