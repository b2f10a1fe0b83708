/*
 * Loads financial years on the IO dispatcher, setting the load state around the request, then
 * publishes the list or posts the error, with a retry attached.
 */
package app.profile

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ProfileViewModel.loadFinancialYears() {
    viewModelScope.launch(Dispatchers.IO) {
        // postValue is used because this runs off the main thread.
        loadState.postValue(LoadState.Ready)

        val result = userRepository.getFinancialYears()

        loadState.postValue(LoadState.Idle)

        when (result) {
            is ApiResult.Success -> {
                val years = result.data

                if (years.isNotEmpty()) {
                    // The first year becomes the selected one; an empty list keeps the current
                    // selection.
                    financialYear = years[0]
                }

                financialYears.postValue(years)
            }

            is ApiResult.Error -> {
                // Retry reruns the whole load, load state changes included.
                result.exception.retry = {
                    loadFinancialYears()
                }
                navigationEvent.postValue(result.exception)
            }
        }
    }
}
