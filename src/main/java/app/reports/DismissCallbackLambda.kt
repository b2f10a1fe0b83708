/*
 * Keeps an ApiError and, when invoked, runs its dismissAction if set.
 */
package app.reports

import app.network.error.ApiError

class DismissCallbackLambda(private val result: ApiError) : () -> Unit {

    override fun invoke() {
        result.dismissAction?.invoke()
    }
}
