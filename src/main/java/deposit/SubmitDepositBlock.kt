package deposit

import app.reimbursement3.ReimbursementViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the deposit the user confirmed: the uploaded check image with its check number and
 * amount, as typed.
 */
class SubmitDepositBlock(
    private val viewModel: ReimbursementViewModel,
    private val amount: String,
    private val checkNumber: String
) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's form, whose last argument was its (always null) completion. */
    constructor(viewModel: ReimbursementViewModel, amount: String, checkNumber: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, amount, checkNumber)

    /** Run as a launch block. */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitCheck(checkNumber, amount)
}
