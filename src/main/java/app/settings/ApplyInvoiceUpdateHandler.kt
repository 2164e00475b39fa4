package app.settings

class ApplyInvoiceUpdateHandler(
    private val viewModel: SettingsViewModel,
    private val secret: String,
    private val code: Int
) : (Any?) -> Unit {
    /**
     * On true, stores secret as passcode and code as nsce; if settingsInfo is null nothing is
     * changed.
     */
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            viewModel.settingsInfo?.let {
                viewModel.updateSettingsInfo(
                    it.copy(
                        passcode = secret,
                        nsce = code
                    )
                )
            }
        }
    }
}
