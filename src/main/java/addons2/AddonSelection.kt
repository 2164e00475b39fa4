package addons2

fun List<RecycleAddon>.selectAddon(uuid: String): List<RecycleAddon> {
  return map { if (it.uuid == uuid) it.copy(isSelected = true) else it }
}

/**
 * A false isChecked keeps the current selection, while null or true flips it; the matching entry
 * is marked pending either way.
 */
fun List<RecycleAddon>.toggleAddon(uuid: String, isChecked: Boolean?): List<RecycleAddon> {
  return map {
    if (it.uuid == uuid)
      it.copy(isSelected = if (isChecked == false) it.isSelected else !it.isSelected,
          isPending = true)
    else it
  }
}

/**
 * The forest subscriptions with the one of [uuid] switched on or off, as [toggleAddon] does for
 * add-ons.
 */
fun List<RecyclerForestSubscription>.toggleForestSubscription(uuid: String, isChecked: Boolean?): List<RecyclerForestSubscription> {
  return map {
    if (it.uuid == uuid)
      it.copy(isSelected = if (isChecked == false) it.isSelected else !it.isSelected,
          isPending = true)
    else it
  }
}
