package app.banking.home

import melvovan.api.ApiResult

/**
 * Failures are ignored and leave eligibleCount unchanged. Posts, so it may run on any thread.
 */
suspend fun HomeViewModel.fetchEligibleCount() {
    when (val result = repository.getUnreadCount()) {
        is ApiResult.Success -> {
            eligibleCount.postValue(result.data)
        }
        else -> {}
    }
}
