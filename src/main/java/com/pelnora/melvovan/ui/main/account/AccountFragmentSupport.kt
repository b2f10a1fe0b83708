package com.pelnora.melvovan.ui.main.account

import account.AccountErrorHandler
import app.network.error.ApiError
import storage.PreferenceStore

/** Shows an error of the account screen the way AccountErrorHandler decides. */
fun AccountFragment.handleCommonError(error: ApiError?) {
    error?.let(AccountErrorHandler(this))
}

/** The stored nurse type: IN, AN or EN. */
fun PreferenceStore.getNurseType(): String? = nurseType
