package app.card_pin

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Changes the debit card's PIN to pin; the view model reports the answer. */
class ChangeDebitCardPinCoroutine(
    private val viewModel: CardPinViewModel,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changeDebitCardPin(pin)
}
