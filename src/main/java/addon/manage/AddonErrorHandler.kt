/*
 * Handles an AppError from an add-on request by calling resetState, then passing handleError a
 * retry that calls confirmAddon again.
 */
package addon.manage

import addons2.RecycleAddon
import domain.AppError

class AddonErrorHandler(
    private val viewModel: AddonsViewModel,
    private val addon: RecycleAddon,
    val activate: Boolean
) : (AppError) -> Unit {
    override fun invoke(appError: AppError) {
        viewModel.resetState()
        viewModel.handleError(appError) { viewModel.confirmAddon(addon, activate) }
    }
}
