// Stands in for the Places SDK's model classes (see ../Places.kt): a place with its name and
// position, an autocomplete prediction, a session token and the place type names.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class Place(val displayName: String?, val location: LatLng?) {
    enum class Field { DISPLAY_NAME, LOCATION }
}

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val secondaryText: String) {
    fun getPrimaryText(style: CharacterStyle?) = styled(primaryText, style)

    fun getSecondaryText(style: CharacterStyle?) = styled(secondaryText, style)

    private fun styled(text: String, style: CharacterStyle?) = SpannableString(text).apply {
        if (style != null) setSpan(style, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Groups the autocomplete queries of one search; each instance is a new session. */
class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

object PlaceTypes {
    const val ADDRESS = "address"
}
