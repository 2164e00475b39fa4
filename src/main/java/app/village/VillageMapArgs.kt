/*
 * Builds a new ParamsArgumentLookup for the fragment on every call and returns what it gives.
 */
package app.village

/**
 * The map screen's arguments: the [VillageMapParams] that MapAndRegistrationFactory stores under
 * "VillageMapFragment.args_parameters".
 */
object VillageMapArgs {
    fun from(fragment: VillageMapFragment): VillageMapParams = ParamsArgumentLookup(fragment).invoke()
}
