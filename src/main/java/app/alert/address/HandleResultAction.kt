package app.alert.address

import domain.AppError
import app.core.ErrorKind
import be.undo.app.R
import order.model.OrderInfo

/**
 * Result callback invoked with the error of a failed order submission.
 *
 * Shows [ConfirmShippingViewModel.ViewEffect.ShowAddressTooLongError] if the api reports that the address is too long,
 * otherwise shows [ConfirmShippingViewModel.ViewEffect.ShowError] with a retry action.
 */
class HandleResultAction(
    private val presenter: ConfirmShippingViewModel,
    private val addresses: List<OrderInfo>
) : (AppError) -> Unit {

    /**
     * Only an API error whose reason is TooLongError gets the dedicated dialog; every other error,
     * including other API errors, gets the generic message with a retry of the same addresses.
     */
    override fun invoke(error: AppError) = presenter.emitViewEffect(
        if (error is AppError.ApiError && error.kind is ErrorKind.TooLongError) ConfirmShippingViewModel.ViewEffect.ShowAddressTooLongError(
            title = presenter.strings[R.string.opps],
            subTitle = presenter.strings[R.string.address_too_long_error_text]
        ) else ConfirmShippingViewModel.ViewEffect.ShowError(
            errorMessage = presenter.errorMessage(error),
            retryFunction = SaveAddressesAction(
                presenter = presenter,
                addresses = addresses
            )
        )
    )
}
