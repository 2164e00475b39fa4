package view.size

/**
 * Null and any Size not equal to UNDEFINED both return false.
 */
object SizeUtils {

    /** Return true if [size] is [Size.UNDEFINED]. */
    fun isUndefined(size: Size?): Boolean {
        // Uses Size.equals, so a separate Size of two Undefined dimensions also matches.
        return size == Size.UNDEFINED
    }
}
