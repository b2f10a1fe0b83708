package app.card_pin

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sets the debit card's first PIN; the view model reports the answer. */
class SetDebitCardPinCoroutine(
    private val viewModel: CardPinViewModel,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setDebitCardPin(pin)
}
