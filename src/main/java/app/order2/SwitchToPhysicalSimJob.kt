/*
 * Waits two seconds, then posts SwitchToPhysicalSim; cancelling the calling coroutine during the
 * wait skips the post.
 */
package app.order2

import kotlinx.coroutines.delay
import app.order2.SimOrderViewModel.OrderAction

internal suspend fun SimOrderViewModel.switchToPhysicalSimJob() {
    delay(2000)
    postAction(OrderAction.SwitchToPhysicalSim)
}
