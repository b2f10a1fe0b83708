package app.home.actions

import android.text.SpannableString
import app.network.error.createColoredText as colored

/** The text with the characters from [startIndex] to [endIndex] in [color]. */
fun String.createColoredText(startIndex: Int, endIndex: Int, color: Int): SpannableString = colored(startIndex, endIndex, color)
