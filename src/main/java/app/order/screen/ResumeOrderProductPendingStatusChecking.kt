/*
 * Payload-free singleton view event, paired with PauseOrderProductPendingStatusChecking.
 */
package app.order.screen

import app.ui.base.BaseViewModel

internal data object ResumeOrderProductPendingStatusChecking : BaseViewModel.ViewEvent
