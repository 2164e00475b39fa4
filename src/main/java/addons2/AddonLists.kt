/*
 * Extension queries over a mixed Addon list: whether any entry is selected, dropping entries that
 * are incompatible and unselected, and picking out forest subscriptions or add-ons of one type.
 */
package addons2

fun List<Addon>.hasSelectedAddon(): Boolean {
  return when {
    // An empty list yields false.
    this.isNullOrEmpty() -> false
    else -> this.any { it.isSelected }
  }
}

fun List<Addon>.withoutPendingUnselected(): List<Addon> {
  // An entry is dropped only when it is both incompatible and unselected, so a selected
  // incompatible entry stays.
  return this.filterNot { it.isIncompatible && !it.isSelected }
}

fun List<Addon>.forestSubscriptions(): List<RecyclerForestSubscription> {
  return this.filterIsInstance<RecyclerForestSubscription>()
}

fun List<Addon>.offsetAddonsSortedByPrice(): List<RecycleAddon> {
  // The sort is ascending and stable, so entries with equal prices keep their list order.
  return this.filterIsInstance<RecycleAddon>()
      .filter { it.type == RecycleAddon.AddonType.OFFSET }
      .sortedBy { it.price }
}

fun List<Addon>.telecomAddons(): List<RecycleAddon> {
  return this.filterIsInstance<RecycleAddon>()
      .filter { it.type == RecycleAddon.AddonType.TELECOM }
}
