package utils

/** List helpers of the shift-request list. */
object CollectionUtils {
    /** The list without repeated entries (first occurrence kept, order kept). */
    fun <T> dropRepeats(list: List<T>): List<T> = list.distinct()
}
