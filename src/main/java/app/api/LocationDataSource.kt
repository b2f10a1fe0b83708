/*
 * Turns coordinates into an address, an address string into coordinates, and a query into place
 * suggestions, each outcome wrapped in Result.
 */
package app.api

import melvovan.api.ApiResult as Result
import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.data.model.Location

interface LocationDataSource {

    suspend fun reverseGeocode(latLng: LatLng): Result<Address?>

    suspend fun geocodeAddress(address: String): Result<LatLng>

    suspend fun searchAutocomplete(query: String): Result<List<Location>>
}
