/*
 * Supplies a VillageMapFragment's map parameters on demand by reading the fragment's arguments
 * under a fixed key.
 */
package app.village

import androidx.fragment.app.Fragment

class ParamsArgumentLookup(fragment: VillageMapFragment) : () -> VillageMapParams {
    private val fragment: Fragment = fragment

    override fun invoke(): VillageMapParams {
        val extrasKey = "VillageMapFragment.args_parameters"
        val parcelableExtra = fragment.arguments?.get(extrasKey)
        // A missing arguments bundle, a missing key or a value of another type all end here with
        // IllegalArgumentException.
        if (parcelableExtra !is VillageMapParams) throw IllegalArgumentException(
            "Extra with key \"$extrasKey\" from type ${VillageMapParams::class.java} was not found"
        )
        return parcelableExtra
    }
}
