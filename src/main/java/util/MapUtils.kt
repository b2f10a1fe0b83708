package util

/** Map helpers for intent and work extras. */
object MapUtils {
    /** A map of the pairs, in order; a repeated key keeps its last value. */
    fun toMap(vararg pairs: Pair<String, Any?>): Map<String, Any?> = linkedMapOf(*pairs)
}
