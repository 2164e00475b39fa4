/*
 * Defines the sealed base for selectable add-on entries, each with an id, display text, price, a
 * selection flag, an incompatibility flag, a uuid and a background color.
 */
package addons2

import app.ui.base.Identifiable

sealed class Addon(override val id: Long,
                   open val name: String,
                   open val description: String,
                   open val price: Double,
                   open val isSelected: Boolean,
                   open val uuid: String,
                   open val isIncompatible: Boolean,
                   open val backgroundColor: Int) : Identifiable {

  /**
   * Each kind carries a fixed integer typeId: ADDON is 0 and FOREST is 1.
   */
  enum class ItemType(val typeId: Int) {
    ADDON(0),
    FOREST(1)
  }
}
