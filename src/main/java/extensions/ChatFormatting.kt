package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.network.error.DateTimeUtils
import java.util.Date
import app.network.error.getDrawableCompat as drawableCompat
import app.network.error.highlightMatches as appHighlightMatches

/** This timestamp, read with [sourceFormat], written with [desiredOutputPattern]; null when it does not parse. */
fun String.reformatTimestamp(desiredOutputPattern: String?, sourceFormat: String, isUTC: Boolean): String? =
    DateTimeUtils.reformatTimestamp(this, desiredOutputPattern, sourceFormat, isUTC)

/** This date written with [pattern], in UTC when [isUTC]. */
fun Date.formatDate(pattern: String?, isUTC: Boolean = false): String = DateTimeUtils.formatDate(this, pattern, isUTC)

/** This text read as a date with [pattern], in UTC when [isUTC]; null when it does not parse. */
fun String.toDate(pattern: String, isUTC: Boolean = false): Date? = DateTimeUtils.parseDate(this, pattern, isUTC)

/** The drawable [drawableId] for this context's theme. */
fun Context.getDrawableCompat(@DrawableRes drawableId: Int): Drawable? = drawableCompat(drawableId)

/** Highlights the occurrences of the lowercase [query] in this view's text (app.network.error.highlightMatches). */
fun TextView.highlightMatches(query: String) = appHighlightMatches(query)
