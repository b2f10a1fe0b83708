/*
 * Adapts an ApiError's optional callback into a plain function that does nothing when the callback
 * is null.
 */
package com.pelnora.melvovan.ui.profile_setup.address

import app.network.error.ApiError

class ClearCallbackLambda(val owner: ApiError) : () -> Unit {
	override fun invoke() {
		owner.callback?.invoke()
	}
}
