/*
 * Top-level functions that call the same-named List<Addon> extension functions on the list they
 * are given and return that call's result unchanged.
 */
package addons2

/** The lists of AddonLists.kt, with the add-ons passed as the argument. */
fun forestSubscriptions(addons: List<Addon>): List<RecyclerForestSubscription> = addons.forestSubscriptions()

fun offsetAddonsSortedByPrice(addons: List<Addon>): List<RecycleAddon> = addons.offsetAddonsSortedByPrice()

fun telecomAddons(addons: List<Addon>): List<RecycleAddon> = addons.telecomAddons()
