package app.banking.debitcard

import kotlinx.coroutines.CoroutineScope

/** Re-enables the card (the re-issue button): run as a launch block in the view model's scope. */
class EnableCardCoroutine(private val viewModel: DebitCardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.enableCard()
}

/** Terminates the card once the user confirmed it. */
fun disableCardCoroutine(viewModel: DebitCardViewModel) = viewModel.disableCard()
