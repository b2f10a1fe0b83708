package app.reimbursement

import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ReimbursementFileItemBinding
import app.network.error.ApiError
import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment

/** Whether the error is shown in a dialog (ApiError.showDialog). */
internal val ApiError.useDialog: Boolean get() = showDialog

/** A receipt row's root. */
internal val ReimbursementFileItemBinding.rootLayout: ConstraintLayout get() = rootView

/** showError with the error's text and its status line, as the details' error handler passes them. */
internal fun ReimbursementDetailsFragment.showError(error: ApiError, message: String, additionalMessage: String) =
    showError(error, message, additionalMessage)
