/*
 * Groups the add-ons now selected and the uuids now unselected under one simUuid.
 */
package addons2

data class ChangedAddons(val simUuid: String,
                         val selectedAddonModels: List<Addon>,
                         val unselectedUuids: List<String>)
