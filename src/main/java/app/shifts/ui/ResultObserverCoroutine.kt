package app.shifts.ui

import melvovan.api.Result2

class ResultObserverCoroutine(
    private val owner: ShiftSearchViewModel
) {
    suspend fun observe() {
        // On Result2.Error, rateError keeps its previous value.
        when (val result = owner.repository.getPendingCount()) {
            is Result2.Success -> {
                val count = result.data
                owner.rateError.value = count
            }
            is Result2.Error -> {
            }
        }
    }
}
