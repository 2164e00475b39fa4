/*
 * The fragment shows this message on the payment result screen, with null shown as empty text.
 */
package iban.webview

import app.ui.base.BaseViewModel

internal class ShowToastEffect(val message: String?) : BaseViewModel.ViewEffect
