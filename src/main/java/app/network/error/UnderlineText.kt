package app.network.error

import android.text.SpannableString

/** [text] with its characters from [startPosition] to [endPosition] underlined. */
fun underlineText(startPosition: Int, endPosition: Int, text: String): SpannableString =
    text.underlineText(startPosition, endPosition)
