/*
 * View model that exposes the account-deletion use case as the public store property.
 */
package app.accountsettings

import app.ui.base.BaseViewModel
import app.usecases.customer.DeleteAccountUseCase

class DeleteAccountViewModel(
	val store: DeleteAccountUseCase
) : BaseViewModel()
