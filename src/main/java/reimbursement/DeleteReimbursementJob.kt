package reimbursement

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Withdraws a claim (ReimbursementViewModel.onWithdrawClicked) as a launch block. */
class DeleteReimbursementJob(
    private val viewModel: ReimbursementViewModel,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's form, whose third argument was its (always null) completion. */
    constructor(viewModel: ReimbursementViewModel, id: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, id)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.onWithdrawClicked(id)
}
