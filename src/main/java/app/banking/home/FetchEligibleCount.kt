package app.banking.home

import melvovan.api.Result2

/**
 * Failures are ignored and leave eligibleCount unchanged. Posts, so it may run on any thread.
 */
suspend fun HomeViewModel.fetchEligibleCount() {
    when (val result = repository.getUnreadCount()) {
        is Result2.Success -> {
            eligibleCount.postValue(result.data)
        }
        else -> {}
    }
}
