package view.size

/** Represents a single dimension of a [Size]. */
sealed class Dimension {

    // Width or height in physical pixels. This value must be > 0.
    class Pixels(val px: Int) : Dimension() {

        /**
         * Zero or negative sizes fail here with IllegalArgumentException.
         */
        init {
            require(px > 0) { "px must be > 0." }
        }

        /**
         * Compared by value, so two Pixels(100) are equal.
         */
        override fun equals(other: Any?) = this === other || other is Pixels && px == other.px

        override fun hashCode() = px

        override fun toString() = "$px"
    }

    // The dimension is not defined.
    object Undefined : Dimension() {

        /**
         * Single object, so equality is by identity.
         */
        override fun toString() = "Dimension.Undefined"
    }
}
