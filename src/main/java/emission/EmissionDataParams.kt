/*
 * Screen parameters that carry only the selected emission period type.
 */
package emission

import params.ScreenParams

data class EmissionDataParams(
    val periodType: EmissionPeriod
) : ScreenParams
