/*
 * Payload-free singleton view event, paired with ResumeOrderProductPendingStatusChecking.
 */
package app.order.screen

import app.ui.base.BaseViewModel

internal data object PauseOrderProductPendingStatusChecking : BaseViewModel.ViewEvent
