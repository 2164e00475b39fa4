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
