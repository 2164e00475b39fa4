/*
 * Serializable arguments for AboutVillageFragment: contributed total, SIM uuid and trees planted.
 */
package app.village

import java.io.Serializable

data class AboutVillageParams(
	val totalPrice: Double,
	val simUuid: String,
	val treesPlanted: Int
): Serializable
