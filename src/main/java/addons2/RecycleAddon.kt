/*
 * Concrete Addon with a compensation amount, a pending flag and an AddonType, kept as a data class
 * so selection changes produce copies.
 */
package addons2

data class RecycleAddon(override val id: Long,
                        override val uuid: String,
                        override val name: String,
                        override val description: String,
                        override val price: Double,
                        val compensation: Double,
                        override val isSelected: Boolean,
                        val isPending: Boolean,
                        override val isIncompatible: Boolean,
                        val type: AddonType,
                        override val backgroundColor: Int) : Addon(id,
    name,
    description,
    price,
    isSelected,
    uuid,
    isIncompatible,
    backgroundColor) {

  /**
   * The list queries filter on OFFSET and TELECOM, so an UNKNOWN entry matches neither.
   */
  enum class AddonType { OFFSET, TELECOM, UNKNOWN }
}
