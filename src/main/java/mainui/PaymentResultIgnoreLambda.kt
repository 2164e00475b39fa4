/*
 * Stateless handler that discards any AppError; OpenScreenLambda uses it for failures.
 */
package mainui

import domain.AppError

object PaymentResultIgnoreLambda : (AppError) -> Unit {
    override fun invoke(it: AppError) {}
}
