/*
 * A view effect with no data that sends the user to the main screen.
 */
package app.order.screen

import app.ui.base.BaseViewModel

data object GoToMainScreen : BaseViewModel.ViewEffect
