/*
 * Immutable pair of integer width and height with value equality, so two sizes with the same
 * numbers are equal and hash alike.
 */
package dimension

class Size(val width: Int, val height: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width
        // For example, Size(2, 3) hashes to 31*2+3 = 65.
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
