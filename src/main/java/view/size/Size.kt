/*
 * Pairs a width and a height, each either pixels or undefined, with value equality over both
 * sides. UNDEFINED is the shared size with neither side known.
 */
package view.size

class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        val UNDEFINED = Size(Dimension.Undefined, Dimension.Undefined)
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Multiplying by 31 makes equal sizes hash equally, while swapped sides usually hash
        // differently.
        result = 31 * result + height.hashCode()
        return result
    }
}
