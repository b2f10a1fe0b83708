// Stands in for the Places SDK's entry point and client (com.google.android.libraries.places), which
// asks Google's servers with the app's key and so cannot work here. The stand-in client answers
// from android.location.Geocoder (which tests shadow): autocomplete lists the addresses the query
// geocodes to, each prediction's place id is its address text, and fetchPlace geocodes that text.
package com.google.android.libraries.places.api

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.io.IOException

object Places {
    private var apiKey: String? = null

    /** The Geocoder the clients answer from; a test shadows it to set the addresses it finds. */
    @JvmStatic
    lateinit var geocoder: Geocoder
        private set

    @JvmStatic
    fun initializeWithNewPlacesApiEnabled(context: Context, apiKey: String) {
        this.apiKey = apiKey
        geocoder = Geocoder(context.applicationContext ?: context)
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        checkNotNull(apiKey) { "Places must be initialized first." }
        return GeocoderPlacesClient(geocoder)
    }
}

private class GeocoderPlacesClient(private val geocoder: Geocoder) : PlacesClient {
    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        geocode(request.query.orEmpty(), 5) { addresses ->
            FindAutocompletePredictionsResponse(addresses.mapNotNull { address ->
                val parts = address.parts()
                if (parts.isEmpty()) null
                else AutocompletePrediction(parts.joinToString(", "), parts.first(), parts.drop(1).joinToString(", "))
            })
        }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        geocode(request.placeId, 1) { addresses ->
            val address = addresses.firstOrNull()
            // Only the fields asked for are filled in, as with the served client.
            val name = address?.parts()?.joinToString(", ").takeIf { Place.Field.DISPLAY_NAME in request.placeFields }
            val location = address?.takeIf { it.hasLatitude() && it.hasLongitude() && Place.Field.LOCATION in request.placeFields }
                ?.let { LatLng(it.latitude, it.longitude) }
            FetchPlaceResponse(Place(name, location))
        }

    /** The address as text: its address lines, else its name, locality, region and country. */
    private fun Address.parts(): List<String> =
        (0..maxAddressLineIndex).mapNotNull { getAddressLine(it) }.ifEmpty { listOfNotNull(featureName, locality, adminArea, countryName).distinct() }

    private fun <T> geocode(name: String, max: Int, answer: (List<Address>) -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        try {
            geocoder.getFromLocationName(name, max, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = source.setResult(answer(addresses))

                override fun onError(errorMessage: String?) = source.setException(IOException(errorMessage))
            })
        } catch (e: Exception) {
            source.trySetException(e)
        }
        return source.task
    }
}
