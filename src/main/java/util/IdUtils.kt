package util

/** Ids as they arrive in push payloads and intents. */
object IdUtils {
    /** The id without surrounding blanks. */
    fun parseId(id: String): String = id.trim()
}
