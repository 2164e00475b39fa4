/*
 * Sorts failures into API, server, local and unknown kinds, each optionally carrying its cause.
 */
package domain

import app.core.ErrorKind

sealed class AppError(open val throwable: Throwable? = null) {
    /**
     * Only this kind carries an ErrorKind; the others carry just the cause.
     */
    data class ApiError(val kind: ErrorKind, override val throwable: Throwable? = null) : AppError(throwable)
    data class ServerError(override val throwable: Throwable? = null) : AppError(throwable)
    data class Local(override val throwable: Throwable? = null) : AppError(throwable)
    data class Unknown(override val throwable: Throwable? = null) : AppError(throwable)
}
