/*
 * Carries the projects, names and kilograms chosen for offsetting.
 */
package app.portfolio3

import usecase.Params

data class CompensateParams(
    val compensationList: List<Item>
) : Params {
    data class Item(
        val uuid: String,
        val name: String,
        val kg: Double
    )
}
