/*
 * Finds an item's index in a list, falling back to a suggested index.
 */
package collections

class ListUtils {
    companion object {
        @JvmStatic
        fun findIndex(suggestedIndex : Int, list : List<Any>, item: Any?): Int {
            // With a null item or an empty list, the suggestion is returned unchecked.
            if (item == null || list.size == 0) return suggestedIndex
            // Fast path: the suggestion still holds the item, so no search is needed. The
            // suggestion must not be negative here, since list[suggestedIndex] is read.
            if (suggestedIndex < list.size && item == list[suggestedIndex]) {
                return suggestedIndex
            }
            val newIndex = list.indexOf(item)
            // For example, with [a, b, c], a suggestion of 1 and item c, the result is 2. For a
            // missing item d, it is 1.
            return if (newIndex != -1) newIndex else suggestedIndex
        }
    }
}
