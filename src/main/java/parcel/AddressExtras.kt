package parcel

import android.content.Intent
import android.location.Address
import androidx.core.content.IntentCompat

/** The picked address that the location pickers return under the "LOCATION" extra. */
fun Intent.extractAddress(): Address? =
    IntentCompat.getParcelableExtra(this, "LOCATION", Address::class.java)
