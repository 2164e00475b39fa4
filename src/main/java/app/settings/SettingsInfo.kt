/*
 * Holds the values the settings screen works with as one read-only record, from personal and SIM
 * details to language and switch states.
 */
package app.settings

import app.address.AddressParams
import app.picker.PickerItem
import java.time.LocalDate

/**
 * As a data class it supports copy, which replaces a few fields and keeps the rest.
 */
data class SettingsInfo(
    val firstName: String,
    val lastName: String,
    val birthDate: LocalDate?,
    val address: AddressParams,
    val email: String,
    val passcode: String?,
    val isBiometricsEnabled: Boolean,
    val simPhoneNumber: String?,
    val simPUK1: String?,
    val simPUK2: String?,
    val nsce: Long?,
    val hasPushEnabled: Boolean,
    val isSecondaryUser: Boolean,
    val isPasswordExist: Boolean,
    val language: String,
    val languages: List<PickerItem>,
    val selectedLanguagePosition: Int,
    val isBusiness: Boolean
)
