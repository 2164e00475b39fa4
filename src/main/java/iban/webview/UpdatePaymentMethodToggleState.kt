/*
 * Sets toggle and description: true selects wire transfer, false direct debit.
 */
package iban.webview

import app.ui.base.BaseViewModel

internal data class UpdatePaymentMethodToggleState(val isWireTransferSelected: Boolean) : BaseViewModel.ViewAction
