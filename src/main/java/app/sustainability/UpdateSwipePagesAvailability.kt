/*
 * Action that sets whether the container's pager accepts swipes.
 */
package app.sustainability

import app.ui.base.BaseViewModel

data class UpdateSwipePagesAvailability(val isAvailable: Boolean) : BaseViewModel.ViewAction
