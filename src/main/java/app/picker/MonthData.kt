/*
 * Pairs a month name with its index, which value exposes a second time. Equality and the hash both
 * combine name and index, so entries that differ in either one count as distinct keys or set
 * members.
 */
package app.picker

class MonthData (val name: String, val index: Int){
    /** The zero-based month index, under the name the month list reads. */
    val value: Int get() = index

    override fun toString(): String {
        return "MonthData(name=$name, index=$index)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthData) return false
        
        if (name != other.name) return false
        if (index != other.index) return false
        
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result =  result * 31 + index
        return result
    }
}
