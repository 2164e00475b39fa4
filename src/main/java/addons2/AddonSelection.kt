package addons2

fun List<RecycleAddon>.selectAddon(uuid: String): List<RecycleAddon> {
  return map { if (it.uuid == uuid) it.copy(isSelected = true) else it }
}

/**
 * A non-null isChecked becomes the selection, while null flips it; the matching entry is marked
 * pending either way.
 */
fun List<RecycleAddon>.toggleAddon(uuid: String, isChecked: Boolean?): List<RecycleAddon> {
  return map {
    if (it.uuid == uuid)
      it.copy(isSelected = isChecked ?: !it.isSelected,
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
      it.copy(isSelected = isChecked ?: !it.isSelected,
          isPending = true)
    else it
  }
}
