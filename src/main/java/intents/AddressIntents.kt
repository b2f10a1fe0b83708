package intents

import android.content.Intent
import android.location.Address
import parcel.extractAddress

/** Reads the address a location picker returned (extra "LOCATION"). */
object AddressIntents {
    fun getLocation(intent: Intent): Address? = intent.extractAddress()
}
