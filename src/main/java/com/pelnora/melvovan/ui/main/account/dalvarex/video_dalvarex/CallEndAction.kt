/*
 * Wraps an ApiError as a function that runs its action when one is set.
 */
package com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex

import app.network.error.ApiError

class CallEndAction(private val host: ApiError) : () -> Unit {
    override fun invoke() {
        host.action?.invoke()
    }
}
