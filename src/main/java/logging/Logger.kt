package logging

import android.util.Log

/** Debug logging through android.util.Log, gated per tag by Log.isLoggable. */
object Logger {
    fun isDebugEnabled(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
