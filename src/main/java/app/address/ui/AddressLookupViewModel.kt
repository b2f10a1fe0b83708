package app.address.ui

import android.location.Address
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LocationDataSource
import app.network.error.ApiError
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.data.model.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melvovan.api.ApiResult

/**
 * Backs the map pickers (LocateAddressFragment, MapFragment): place search, geocoding of a picked
 * place and reverse geocoding of the map position. The two screens read the same state under
 * their own names, so those names are aliases of one LiveData each.
 */
class AddressLookupViewModel(val locationDataSource: LocationDataSource) : ViewModel() {
    /** Address of the current map position; null when the lookup found none or failed. */
    val address = MutableLiveData<Address?>()
    val addressResult get() = address
    val currentAddress get() = address
    val selectedAddress get() = address
    val addressError = MutableLiveData<ApiError>()
    val errorMessage get() = addressError
    val errors get() = addressError
    /** Position of a place picked from the suggestions; the map moves there. */
    val latLng = MutableLiveData<LatLng>()
    val cameraLocation get() = latLng
    val latLngSelected get() = latLng
    val latLngError = MutableLiveData<ApiError>()
    val error get() = latLngError
    val mapErrors get() = latLngError
    val suggestions = MutableLiveData<List<Location>>()

    fun fetchAddress(latLng: LatLng?) {
        latLng ?: return
        viewModelScope.launch(Dispatchers.IO) { AddressLookupCoroutine(this@AddressLookupViewModel, latLng).load() }
    }

    fun updateLocation(latLng: LatLng) = fetchAddress(latLng)

    fun onLocationPicked(latLng: LatLng) = fetchAddress(latLng)

    fun setLocation(latLng: LatLng) = fetchAddress(latLng)

    /** Autocomplete for the search box; a blank query clears the list. */
    fun search(query: String) {
        if (query.isBlank()) {
            suggestions.postValue(emptyList())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = locationDataSource.searchAutocomplete(query)) {
                is ApiResult.Success -> suggestions.postValue(result.data)
                is ApiResult.Error -> addressError.postValue(result.exception)
            }
        }
    }

    fun searchLocations(query: String) = search(query)

    /** Geocodes a picked suggestion (by place id), then looks up its address. */
    suspend fun getLocationDetails(placeId: String) = LocationLookupCoroutine(this, placeId).load()
}
