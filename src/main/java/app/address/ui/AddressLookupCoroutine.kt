/*
 * Reverse-geocodes one coordinate through the view model's location data source and posts the
 * address; on failure it clears the address and posts the exception instead.
 */
package app.address.ui

import melvovan.api.ApiResult
import com.google.android.gms.maps.model.LatLng

/**
 * A coroutine that reverse-geocodes [latLng] and publishes the address or the error.
 */
class AddressLookupCoroutine(private val viewModel: AddressLookupViewModel, private val latLng: LatLng) {
    suspend fun load() {
        when (val result = viewModel.locationDataSource.reverseGeocode(latLng)) {
            is ApiResult.Success -> viewModel.address.postValue(result.data)
            is ApiResult.Error -> {
                // Posting null first means observers never keep an old address next to a new
                // error.
                viewModel.address.postValue(null)
                viewModel.addressError.postValue(result.exception)
            }
        }
    }
}
