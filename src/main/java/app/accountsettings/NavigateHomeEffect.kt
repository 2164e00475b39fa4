/*
 * Effect that tells the fragment to open the account-deleted screen.
 */
package app.accountsettings

import app.ui.base.BaseViewModel

internal object NavigateHomeEffect : BaseViewModel.ViewEffect
