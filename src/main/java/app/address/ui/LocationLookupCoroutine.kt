package app.address.ui

import melvovan.api.Result2

/**
 * A coroutine that geocodes [query] and then looks up the address of the found location.
 */
class LocationLookupCoroutine(private val viewModel: AddressLookupViewModel, private val query: String) {
    suspend fun load() {
        // The reverse lookup starts only after a successful geocode.
        when(val result = viewModel.locationDataSource.geocodeAddress(query)) {
            is Result2.Success -> {
                // The position is published before the address lookup begins.
                viewModel.latLng.postValue(result.data)
                viewModel.fetchAddress(result.data)
            }
            is Result2.Error -> viewModel.latLngError.postValue(result.exception)
        }
    }
}
