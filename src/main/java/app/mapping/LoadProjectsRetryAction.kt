package app.mapping

import app.address.AddressParams
import java.time.LocalDate

/**
 * The name, birth date and address shown in the settings, taken from the personal or the company
 * data.
 */
data class LoadProjectsRetryAction(
    val firstName: String,
    val lastName: String,
    val birthDate: LocalDate?,
    val address: AddressParams
)
