/*
 * Zero-argument callback that re-runs code validation with the stored timestamp and uuid, passing
 * them in that order.
 */
package app.otp

class ResendCodeAction(
    private val viewModel: OtpEnterViewModel,
    private val uuid: String,
    private val timestamp: Long,
) : () -> Unit {

    override fun invoke() {
        viewModel.validateCode(timestamp, uuid)
    }
}
