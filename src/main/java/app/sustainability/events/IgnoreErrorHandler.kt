package app.sustainability.events

import domain.AppError

/** Ignores errors (e.g. village load). */
object IgnoreErrorHandler : (AppError) -> Unit {
    /**
     * Drops the error entirely: no effect is posted and no state changes.
     */
    override fun invoke(error: AppError) {}
}
