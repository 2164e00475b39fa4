package app.alert.address

import app.usecase.AppError

/**
 * Used where a failed save needs no reaction on screen.
 */
object IgnoreErrorCallback: (AppError) -> Unit {
    override fun invoke(error: AppError) {
        // Empty callback
    }
}
