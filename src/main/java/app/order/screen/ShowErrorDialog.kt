package app.order.screen

import app.ui.base.BaseViewModel

/**
 * The message is a property, so it is readable from the effect.
 */
class ShowErrorDialog(
    val message: String,
    val cancelable: Boolean,
    val onAction: () -> Unit
) : BaseViewModel.ViewEffect
