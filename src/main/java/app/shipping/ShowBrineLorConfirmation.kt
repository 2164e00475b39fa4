/*
 * Effect with no data that makes the fragment open the BrineLor confirmation screen.
 */
package app.shipping

import app.ui.base.BaseViewModel

object ShowBrineLorConfirmation : BaseViewModel.ViewEffect
