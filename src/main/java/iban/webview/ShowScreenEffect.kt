/*
 * Asks the fragment to open the IBAN screen with these parameters.
 */
package iban.webview

import app.ui.base.BaseViewModel

internal class ShowScreenEffect(val screen: IbanFragmentParams) : BaseViewModel.ViewEffect
