/*
 * Copies the pending count from owner.repository into owner.rateError when getPendingCount
 * succeeds; observe suspends, so it must be called from a coroutine.
 */
package app.shifts.ui

import melvovan.api.ApiResult

class ResultObserverCoroutine(
    private val owner: ShiftSearchViewModel
) {
    suspend fun observe() {
        // On ApiResult.Error, rateError keeps its previous value.
        when (val result = owner.repository.getPendingCount()) {
            is ApiResult.Success -> {
                val count = result.data
                owner.rateError.value = count
            }
            is ApiResult.Error -> {
            }
        }
    }
}
