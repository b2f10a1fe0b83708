package restservices

import restclient.RestClient

/** The Google Maps web service: reverse geocoding of a point, answered as JSON text. */
class MapsService(private val client: RestClient, private val apiKey: String) {
    fun reverseGeocode(latitude: Double, longitude: Double): String? =
        client.get("https://maps.googleapis.com/maps/api/geocode/json?latlng=$latitude,$longitude&key=$apiKey")
}
