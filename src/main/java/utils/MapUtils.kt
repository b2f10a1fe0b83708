package utils

/** Map helpers of the shift-request list. */
object MapUtils {
    /** The value stored under [key]; throws NoSuchElementException when there is none. */
    fun <K, V> getValue(key: K, map: Map<K, V>): V = map.getValue(key)
}
