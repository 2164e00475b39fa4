/*
 * Converts a login response into the SettingsInfo that holds session and account settings. The
 * customer type decides whether names come from company data or personal data. Those names, the
 * shipping address and, for non-business customers, a birth date go into an intermediate holder
 * whose fields are copied into the result. Contact, SIM, push, password and language fields are
 * then read from the same response. Missing values fall back to empty strings, false or null
 * rather than failing.
 */
package app.mapping

import app.accountsettings.toInternationalPhone
import app.address.AddressParams
import app.picker.PickerItem
import app.settings.SettingsInfo
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.responses.LanguagesResponse
import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.core.models.responses.common.CustomerType

fun LoginResponse.toSession(
    passcode: String,
    isBiometricsEnabled: Boolean,
    isSecondaryUser: Boolean,
    languageType: LanguagesResponse.NameType,
    languages: List<PickerItem>
): SettingsInfo {
    val customerResponse = this.response?.customer
    // A missing customer or a missing type counts as non-business, so the personal branch runs.
    val isBusinessClient = customerResponse?.type == CustomerType.BUSINESS
    val userData = customerResponse?.details?.customerDetails

    val userAction = if (isBusinessClient) {
        val firstName = userData?.companyData?.nameOfLegal ?: ""
        val lastName = userData?.companyData?.surnameOfLegal ?: ""
        // An absent shipping address becomes an all-empty AddressParams, so the holder always gets
        // an address.
        val address = userData?.shippingAddress?.toAddressParams(false) ?: AddressParams("", "", "", "", "", false)
        LoadProjectsRetryAction(firstName, lastName, null, address)
    } else {
        val firstName = userData?.personalData?.firstName ?: ""
        val lastName = userData?.personalData?.lastName ?: ""
        val birthDateString = userData?.personalData?.birthData?.birthAt
        // Only this branch sets a birth date; if DateFormatter.parse returns null for the string,
        // birthDate stays null.
        val birthDate = birthDateString?.let {
            DateFormatter.parse(
                it,
                DateFormatPreset.DayMonthYearDashes,
                DateFormatPreset.DateDashes,
            )?.toLocalDate()
        }
        val address = userData?.shippingAddress?.toAddressParams(false) ?: AddressParams("", "", "", "", "", false)
        LoadProjectsRetryAction(firstName, lastName, birthDate, address)
    }

    val phoneNumber = customerResponse?.details?.msisdn?.value
    // SIM details come from the customer product whose uuid matches the msisdn uuid; with no match
    // the three SIM fields are null.
    val customer = this.response?.customerProduct?.firstOrNull { it.uuid == customerResponse?.details?.msisdn?.uuid }

    // Position of the first language whose text or id contains the requested language name
    val indexPosition = languages.indexOfFirst { language ->
        language.text.lowercase().contains(languageType.textName) || (language.uuid?.lowercase()?.contains(languageType.textName) ?: false)
    }
    // With no match, indexOfFirst gives -1, so the language text is empty and
    // selectedLanguagePosition is -1.
    val languageText = languages.getOrNull(indexPosition)?.text ?: ""

    return SettingsInfo(
        firstName = userAction.firstName,
        lastName = userAction.lastName,
        birthDate = userAction.birthDate,
        address = userAction.address,
        email = customerResponse?.details?.email?.value ?: "",
        passcode = passcode,
        isBiometricsEnabled = isBiometricsEnabled,
        simPhoneNumber = phoneNumber?.toInternationalPhone(),
        simPUK1 = customer?.simDetails?.puk1,
        simPUK2 = customer?.simDetails?.puk2,
        nsce = customer?.simDetails?.nsce,
        hasPushEnabled = this.response?.customerDevice?.getHasPushEnabled ?: false,
        isSecondaryUser = isSecondaryUser,
        isPasswordExist = customerResponse?.details?.authenticator?.password ?: false,
        language = languageText,
        languages = languages,
        selectedLanguagePosition = indexPosition,
        isBusiness = isBusinessClient
    )
}
