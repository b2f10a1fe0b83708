/*
 * Runs the given ApiError's action, if one is set, when invoked.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import app.network.error.ApiError

class ShiftSelectionCallback(private val viewModel: ApiError) : () -> Unit {

    override fun invoke() {
        viewModel.action?.invoke()
    }
}
