/*
 * Tests two map pickers, AddLocationActivity reached by address search and LocationActivity opened
 * at the device's position, with Geocoder replaced by DeviceGeocoder. device() must run before an
 * activity is built: it starts Backend, resets the geocoder's shared places and failure, grants
 * location permissions and simulates a GPS fix. pick() searches AddLocationActivity, taps the
 * single suggestion and Add. Each activity's result is read back through its own
 * LocationResultContract.parseResult.
 */
package com.pelnora.melvovan.ui.user_profile_setup.add_address

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.profile_setup.address.LocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

/** The wizard's map picker, searched by address as AddAddressFragment opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationPickerTest.DeviceGeocoder::class])
class LocationPickerTest {

    /** The device's geocoding service: knows [addresses]; finds them by text, or the nearest to a point. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        /**
         * These are companion values, so they persist across tests, and device() clears both of
         * them.
         */
        companion object { val addresses = mutableListOf<Address>(); var failure: String? = null }

        /**
         * Reverse lookup sorts by straight-line distance in degrees; because every place has
         * longitude -89.6, this is just the latitude gap. A fix at 41.9 returns Chicago first,
         * while 39.8 returns 500 Main St. When failure is set, onError receives it instead.
         */
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int, listener: Geocoder.GeocodeListener) = failure?.let(listener::onError) ?: listener.onGeocode(
            addresses.sortedBy { Math.hypot(it.latitude - lat, it.longitude - lng) }.take(max).toMutableList())

        @Implementation
        fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(addresses.filter { it.getAddressLine(0).contains(name, true) }.take(max).toMutableList())
    }

    private fun place(line: String, postalCode: String?, lat: Double) = Address(Locale.US).apply {
        // postalCode may be null, which is the case Lincoln Park uses.
        setAddressLine(0, line); countryCode = "US"; adminArea = "IL"; this.postalCode = postalCode; latitude = lat; longitude = -89.6
    }

    /** The device knows three places, the nurse allows location and the device reports a fix at [lat]. */
    private fun device(lat: Double) {
        Backend.start()
        DeviceGeocoder.addresses.clear()
        DeviceGeocoder.failure = null
        DeviceGeocoder.addresses += listOf(place("500 Main St, Springfield, IL 62701, USA", "62701", 39.8),
            place("Lincoln Park, Springfield, IL, USA", null, 39.9), place("1 Capitol Ave, Chicago, IL 60601, USA", "60601", 41.9))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location and the GPS provider are enabled before the fix is simulated.
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = -89.6; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * Polls in 100 ms clock steps until the text is among the visible texts.
     */
    private fun Activity.shows(text: String) = AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); text in AppLauncher.visibleTexts(window.decorView) }

    /** Opens the wizard's picker in Chicago, types [query] into the search, taps the first suggestion and Add. */
    private fun pick(query: String): AddLocationActivity {
        // A fix at 41.9 puts the picker in Chicago, which the next assertion expects to be shown
        // first.
        device(41.9)
        val intent = AddLocationActivity.LocationResultContract().createIntent(RuntimeEnvironment.getApplication(), Unit)
        val activity = Robolectric.buildActivity(AddLocationActivity::class.java, intent).setup().get()
        assertTrue(activity.shows("1 Capitol Ave, Chicago, IL 60601, USA"))
        activity.findViewById<SearchView>(R.id.searchView)!!.setQuery(query, false)
        val list = activity.findViewById<RecyclerView>(R.id.suggestions)!!
        assertTrue(AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.findViewHolderForAdapterPosition(0) != null })
        // Exactly one suggestion must appear for the query.
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The texts are joined because the query is only part of the line that the picked address
        // fills in.
        assertTrue(AppLauncher.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); query in AppLauncher.visibleTexts(activity.window.decorView).joinToString() })
        activity.findViewById<View>(R.id.addBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aSearchedAddressIsReturnedWithItsPin() {
        // "500 Main" picks the Springfield place, which has postal code 62701.
        val activity = pick("500 Main")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val address = AddLocationActivity.LocationResultContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)!!
        assertEquals(listOf("62701", "IL"), listOf(address.postalCode, address.adminArea))
        assertEquals(39.8, address.latitude, 1e-6)
    }

    /** A place without a postal code is not taken: the app says it could not find the address. */
    @Test
    fun anAddressWithoutPostalCodeIsRefused() {
        // Lincoln Park has no postal code, so Add leaves the activity open and shows this message.
        val activity = pick("Lincoln Park")
        assertFalse(activity.isFinishing)
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(),
            "We could not find this address. Please check it and try again." in AppLauncher.visibleTexts(activity.window.decorView))
    }

    /** The profile's map picker opens where the device is and returns that address. */
    @Test
    fun theMapPickerReturnsTheAddressWhereTheDeviceIs() {
        // At 39.8 the nearest place is 500 Main St, so the picker returns it without any search.
        device(39.8)
        val intent = LocationActivity.LocationResultContract().createIntent(RuntimeEnvironment.getApplication(), Unit)
        val activity = Robolectric.buildActivity(LocationActivity::class.java, intent).setup().get()
        assertTrue(activity.shows("500 Main St, Springfield, IL 62701, USA"))
        activity.findViewById<View>(R.id.addBtn)!!.performClick()
        assertTrue(activity.isFinishing)
        val address = LocationActivity.LocationResultContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)!!
        assertEquals(listOf("62701", 39.8), listOf(address.postalCode, address.latitude))
    }

    /** The device's geocoding service fails: the map picker says so instead of waiting for an address. */
    @Test
    fun aFailedAddressLookupIsReported() {
        device(39.8)
        // This is set after device() because device() resets it to null.
        DeviceGeocoder.failure = "Service not Available"
        val intent = LocationActivity.LocationResultContract().createIntent(RuntimeEnvironment.getApplication(), Unit)
        val activity = Robolectric.buildActivity(LocationActivity::class.java, intent).setup().get()
        // The geocoder's error is shown to the user as this network message.
        assertTrue(activity.shows("No internet connection. Please check your network and try again."))
    }
}
