/*
 * Selection states whose typeId, 0 or 1, ItemTypeMapper returns.
 */
package app.offers2

enum class SelectionState(val typeId: Int) { SELECTED(0), NOT_SELECTED(1) }
