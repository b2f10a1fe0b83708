package app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Re-formats a Date.toString() text ("EEE MMM dd HH:mm:ss zzz yyyy") in the given pattern; text in
 * another form is returned as it is.
 */
fun String.toFormattedDate(pattern: String): String {
    val date: Date = runCatching { SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(this) }.getOrNull()
        ?: return this
    return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
