package app.util

import app.utils.toFormattedDate

/** A Date.toString() text re-formatted in [pattern] (see app.utils.toFormattedDate). */
fun String.formatDate(pattern: String): String = toFormattedDate(pattern)
