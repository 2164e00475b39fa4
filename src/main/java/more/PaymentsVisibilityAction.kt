/*
 * Tells the fragment whether the payments entry should be shown or gone.
 */
package more

import app.ui.base.BaseViewModel

class PaymentsVisibilityAction(val visible: Boolean) : BaseViewModel.ViewAction
