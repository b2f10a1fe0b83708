/*
 * Answers location queries with Android's Geocoder for reverse lookups and the Google Places SDK
 * for place lookup and address autocomplete. Each method turns a callback API into a suspend
 * function with suspendCoroutine, and each path ends by resuming the continuation with
 * Result.Success or Result.Error, with exceptions going through mapException. The Places client
 * and the geocoder are built lazily on first use. One autocomplete session token is shared by all
 * searches made through the same instance.
 */
package app.api

import melvovan.api.ApiCallHelper
import melvovan.api.ApiResult as Result
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.network.error.UnprocessableEntityError
import app.network.error.mapException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.pelnora.melvovan.data.model.Location
import com.pelnora.melvovan.data.model.Secrets
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import restclient.OkHttpEngine
import restclient.RestClient
import restcollections.ServiceSet
import restservices.MapsService

class PlacesLocationDataSource(
    private val context: Context,
    private val secrets: Secrets,
) : ApiCallHelper(), LocationDataSource {

    /**
     * Created once per instance and attached to every autocomplete request, so the Places service
     * can group searches from this object into one session.
     */
    private val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    /**
     * The default locale is read once, on first use; later locale changes do not reach this
     * geocoder.
     */
    private val geocoder: Geocoder by lazy { Geocoder(context, Locale.getDefault()) }

    /**
     * Places.initializeWithNewPlacesApiEnabled must precede createClient; the lazy block runs both once, on first Places
     * call.
     */
    private val placesClient by lazy {
        Places.initializeWithNewPlacesApiEnabled(context, secrets.mapsApiKey)
        Places.createClient(context)
    }

    // Built lazily and never read.
    private val mapsRestClient by lazy {
        val builder = RestClient.Builder()
        val services = ServiceSet()
        builder.engine = OkHttpEngine.Config()
        services.add(MapsService::class.java)
        secrets.mapsApiKey
        val config = builder.engine as OkHttpEngine.Config
        val client = config.clientBuilder.build()
        RestClient(OkHttpEngine(client, config.settings))
    }

    /**
     * On API 33 and up, the listener overload starts the lookup and resumes later from the
     * callback. Older versions call the blocking overload on the calling thread and resume at
     * once. At most one address is requested, and a null or empty list yields Success(null), not
     * an error. An exception thrown while starting either lookup becomes Result.Error through
     * mapException.
     */
    override suspend fun reverseGeocode(latLng: LatLng): Result<Address?> =
        suspendCoroutine { continuation ->
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocation(
                        latLng.latitude,
                        latLng.longitude,
                        1,
                        ReverseGeocodeListener(continuation),
                    )
                } else {
                    @Suppress("DEPRECATION")
                    val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                    continuation.resume(Result.Success(addresses?.firstOrNull()))
                }
            } catch (e: Exception) {
                continuation.resume(Result.Error(mapException(e)))
            }
        }

    /**
     * Adapter for the API 33 callback: it returns the first address or null. The error message is
     * wrapped in an IOException so it can pass through mapException like any other exception.
     */
    private class ReverseGeocodeListener(
        private val continuation: Continuation<Result<Address?>>,
    ) : Geocoder.GeocodeListener {
        override fun onGeocode(addresses: MutableList<Address>) {
            continuation.resume(Result.Success(addresses.firstOrNull()))
        }

        override fun onError(errorMessage: String?) {
            continuation.resume(Result.Error(mapException(IOException(errorMessage))))
        }
    }

    /**
     * The string is passed to FetchPlaceRequest.builder, which takes a place id, and only the
     * display name and location fields are requested.
     */
    override suspend fun geocodeAddress(address: String): Result<LatLng> =
        suspendCoroutine { continuation ->
            val fields = listOf(Place.Field.DISPLAY_NAME, Place.Field.LOCATION)
            val request = FetchPlaceRequest.builder(address, fields).build()

            placesClient.fetchPlace(request)
                .addOnSuccessListener(FetchPlaceResultHandler(continuation)::invoke)
                .addOnFailureListener(FetchPlaceFailureListener(continuation))
        }

    /**
     * A place without a location resumes with UnprocessableEntityError, so callers never receive a
     * null coordinate as a success.
     */
    private class FetchPlaceResultHandler(
        private val continuation: Continuation<Result<LatLng>>,
    ) : (FetchPlaceResponse) -> Unit {
        override fun invoke(response: FetchPlaceResponse) {
            val coordinate = response.place.location
            continuation.resume(
                coordinate?.let { latLng: LatLng -> Result.Success(latLng) }
                    ?: Result.Error(UnprocessableEntityError(null)),
            )
        }
    }

    /**
     * Any task failure goes through mapException, as on the geocoder path.
     */
    private class FetchPlaceFailureListener(
        private val continuation: Continuation<Result<LatLng>>,
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            continuation.resume(
                Result.Error(mapException(exception)),
            )
        }
    }

    /**
     * Limits suggestions to address-type places and tags the request with the shared session
     * token; results arrive on the task listeners below.
     */
    override suspend fun searchAutocomplete(query: String): Result<List<Location>> =
        suspendCoroutine { continuation ->
            val request = FindAutocompletePredictionsRequest.builder()
                .setTypesFilter(listOf(PlaceTypes.ADDRESS))
                .setQuery(query)
                .setSessionToken(sessionToken)
                .build()

            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener(AutocompleteResultMapper(continuation)::invoke)
                .addOnFailureListener(AutocompleteFailureListener(continuation))
        }

    /**
     * Each prediction becomes a Location with its place id, its primary text as the name and its
     * secondary text as the address string. Passing null applies no character styling to that
     * text. An empty prediction list yields Success with an empty list.
     */
    private class AutocompleteResultMapper(
        private val continuation: Continuation<Result<List<Location>>>,
    ) : (FindAutocompletePredictionsResponse) -> Unit {
        override fun invoke(response: FindAutocompletePredictionsResponse) {
            val predictions = response.autocompletePredictions
            val locations = predictions.map {
                Location(
                    placeId = it.placeId,
                    name = it.getPrimaryText(null).toString(),
                    addressString = it.getSecondaryText(null).toString(),
                )
            }
            continuation.resume(Result.Success(locations))
        }
    }

    /**
     * Maps autocomplete task failures the same way FetchPlaceFailureListener does.
     */
    private class AutocompleteFailureListener(
        private val continuation: Continuation<Result<List<Location>>>,
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            continuation.resume(Result.Error(mapException(exception)))
        }
    }
}
