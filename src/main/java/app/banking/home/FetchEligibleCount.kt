package app.banking.home

import melvovan.api.Result2

/**
 * Failures are ignored and leave eligibleCount unchanged; call on the main thread for LiveData.
 */
suspend fun HomeViewModel.fetchEligibleCount() {
    when (val result = repository.getUnreadCount()) {
        is Result2.Success -> {
            eligibleCount.value = result.data
        }
        else -> {}
    }
}
