/*
 * Adapts an ApiError into a no-argument function that runs the error's optional callback.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3

import app.network.error.ApiError

class CallbackInvoker(val error: ApiError) : Function0<Unit> {
    override fun invoke() {
        error.callback?.invoke()
    }
}
