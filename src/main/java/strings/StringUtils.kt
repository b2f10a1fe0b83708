package strings

import android.util.Log

/** Debug logging of picker strings. */
object StringUtils {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** [text] without one leading [prefix] character, e.g. "+91" -> "91". */
    fun removePrefix(text: String, prefix: Char): String = text.removePrefix(prefix.toString())

    /** Whether [a] and [b] are the same text (case ignored when [ignoreCase]). */
    fun matches(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
