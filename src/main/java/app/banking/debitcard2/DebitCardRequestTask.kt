package app.banking.debitcard2

import kotlinx.coroutines.CoroutineScope

/**
 * The card request as a coroutine block: saves the nickname and design through saveStyle. The
 * last parameter stands where the compiled coroutine took its continuation and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DebitCardRequestTask(
    viewModel: StyleViewModel,
    nickname: String,
    styleId: String,
    completion: Any?
): suspend CoroutineScope.() -> Unit = { viewModel.saveStyle(nickname, styleId) }
