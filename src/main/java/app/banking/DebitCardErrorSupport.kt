package app.banking

import app.network.error.ApiError
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card.PhysicalDebitCardFragment

/** DebitCardErrorHandler's names for the inline error: the title is the message, the status line the code. */
internal fun PhysicalDebitCardFragment.showError(error: ApiError, title: String?, status: String?) =
    showError(error, title, status)
