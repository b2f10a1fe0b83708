package com.pelnora.melvovan.ui.main.show_location

import android.text.SpannableString
import app.network.error.checkLocationWithin
import app.network.error.createColoredText
import com.google.android.gms.maps.model.LatLng

/** Whether [current] lies within [radius] metres of the facility, and the distance in metres. */
fun checkLocationWithin(facility: LatLng, current: LatLng, radius: Number): Pair<Boolean, Float> =
    facility.checkLocationWithin(current, radius.toFloat())

/** [fullText] with the characters from [startIndex] to [endIndex] in [color]. */
fun createColoredText(fullText: String, startIndex: Int, endIndex: Int, color: Int): SpannableString =
    fullText.createColoredText(startIndex, endIndex, color)
