package app.settings

class ApplyInvoiceUpdateHandler(
    private val viewModel: SettingsViewModel,
    private val secret: String,
    private val code: Int
) : (Any?) -> Unit {
    /**
     * On true, shows secret as the language and code as its position in the list; if settingsInfo
     * is null nothing is changed.
     */
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            viewModel.settingsInfo?.let {
                viewModel.updateSettingsInfo(
                    it.copy(
                        language = secret,
                        selectedLanguagePosition = code
                    )
                )
            }
        }
    }
}
