/*
 * Stateless handler that discards any AppError; ActivityNavigationLambda uses it for failures.
 */
package mainui

import domain.AppError

object ResultIgnoreLambda : (AppError) -> Unit {
    override fun invoke(it: AppError) {}
}
