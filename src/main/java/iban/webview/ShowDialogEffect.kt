/*
 * Asks the fragment for an error dialog whose confirm button runs onConfirm.
 */
package iban.webview

import app.ui.base.BaseViewModel

internal class ShowDialogEffect(val title: String?, val message: String?, val onConfirm: () -> Unit) : BaseViewModel.ViewEffect
