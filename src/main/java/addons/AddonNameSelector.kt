/*
 * Function object that maps an addon to its name, used when joining names for the result dialog.
 */
package addons

import addons2.RecycleAddon

object AddonNameSelector : (RecycleAddon) -> String {
    override fun invoke(addon: RecycleAddon): String =
        addon.name
}
