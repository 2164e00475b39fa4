package app.sustainability.refurbished

import y4.Result

class DeviceInfoCallback(
    private val viewModel: RefurbishedViewModel,
) : (Result<String?>) -> Unit {
    /**
     * Both branches post ShowDeviceName, so the title is set whether the lookup succeeds or fails.
     */
    override fun invoke(result: Result<String?>) {
        result.fold(
            success = DeviceNameCallback(viewModel),
            failure = DeviceModelCallback(viewModel),
        )
    }
}
