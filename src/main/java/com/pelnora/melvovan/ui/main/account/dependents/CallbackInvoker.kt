/*
 * Adapts an ApiError into a callable that runs its retry, if set.
 */
package com.pelnora.melvovan.ui.main.account.dependents

import app.network.error.ApiError

class CallbackInvoker(val host: ApiError): () -> Unit  {
    override fun invoke() {
        host.retry?.invoke()
    }
}
