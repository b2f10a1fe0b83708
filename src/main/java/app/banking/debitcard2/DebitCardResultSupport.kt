package app.banking.debitcard2

import app.network.error.ApiError
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

/** DebitCardResultHandler's names for the inline error; the status code is shown as the title. */
internal fun RequestDebitCardFragment.showError(error: ApiError, errorMessage: String?, statusCode: String?) =
    showError(error, errorMessage, statusCode)
