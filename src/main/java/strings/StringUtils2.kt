package strings

import android.util.Log

/** Debug logging of picker strings. */
object StringUtils2 {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
