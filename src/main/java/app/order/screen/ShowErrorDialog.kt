package app.order.screen

import app.ui.base.BaseViewModel

/**
 * The message is a plain constructor parameter, not a property, so it is not readable from the
 * effect.
 */
class ShowErrorDialog(
    message: String,
    val cancelable: Boolean,
    val onAction: () -> Unit
) : BaseViewModel.ViewEffect
