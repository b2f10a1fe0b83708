/*
 * Loads the country list into countriesLiveData, then starts a separate IO job that loads the
 * first country's states into statesLiveData. Either failure is posted to errorEvents.
 */
package app.dependents3

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CountryFetchCoroutine(viewModel: DependentViewModel) {
    when (val result = viewModel.repository.getCountries()) {
        is ApiResult.Success -> {
            // value is assigned directly here. That needs the main thread, which is
            // viewModelScope's default dispatcher when getCountryList launches this.
            viewModel.countriesLiveData.value = result.data
            // States always follow index 0; an empty country list has no states to load.
            val countryId = result.data.firstOrNull()?.id ?: return
            // This job runs on Dispatchers.IO, so its results go out through postValue instead of
            // value.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                when (val result = viewModel.repository.getStates(countryId)) {
                    is ApiResult.Success -> viewModel.statesLiveData.postValue(result.data)
                    is ApiResult.Error -> viewModel.errorEvents.postValue(result.e)
                }
            }
        }
        is ApiResult.Error -> viewModel.errorEvents.postValue(result.e)
    }
}
