/*
 * Forest subscription variant of Addon, picked out by forestSubscriptions and updated by copy with
 * a pending flag, with no type or compensation.
 */
package addons2

/**
 * backgroundColor is a var while the other fields are not, and equals and hashCode include it, so
 * changing it changes the equality and hash of an existing instance.
 */
data class RecyclerForestSubscription(override val id: Long,
                                      override val name: String,
                                      override val description: String,
                                      override val price: Double,
                                      override val isSelected: Boolean,
                                      val isPending: Boolean,
                                      override val isIncompatible: Boolean,
                                      override val uuid: String,
                                      override var backgroundColor: Int) : Addon(id,
    name,
    description,
    price,
    isSelected,
    uuid,
    isIncompatible,
    backgroundColor)
