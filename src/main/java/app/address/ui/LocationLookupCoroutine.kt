package app.address.ui

import melvovan.api.ApiResult

/**
 * A coroutine that geocodes [query] and then looks up the address of the found location.
 */
class LocationLookupCoroutine(private val viewModel: AddressLookupViewModel, private val query: String) {
    suspend fun load() {
        // The reverse lookup starts only after a successful geocode.
        when(val result = viewModel.locationDataSource.geocodeAddress(query)) {
            is ApiResult.Success -> {
                // The position is published before the address lookup begins.
                viewModel.latLng.postValue(result.data)
                viewModel.fetchAddress(result.data)
            }
            is ApiResult.Error -> viewModel.latLngError.postValue(result.exception)
        }
    }
}
