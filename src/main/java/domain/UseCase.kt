/*
 * The base for use cases: a subclass implements run, and callers start it through invoke or one of
 * its aliases. Each of these launches in the caller's scope and runs the work on the IO
 * dispatcher. The Result then comes back to the callback in the scope's own context. The protected
 * helpers build Results and map thrown exceptions to AppError kinds.
 */
package domain

import app.core.ErrorKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Runs [run] off the main thread in the given scope and hands its [Result] to the callback.
 * Callers without input pass null params.
 */
abstract class UseCase<P, T> {

    abstract suspend fun run(params: P): Result<AppError, T>

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(scope: CoroutineScope, params: P? = null, onResult: (Result<AppError, T>) -> Unit = {}) {
        scope.launch {
            // The cast is unchecked, so a null params reaches run as null.
            val result = withContext(Dispatchers.IO) { run(params as P) }
            // This line runs back on the scope's dispatcher, for example the main thread in a view
            // model scope. If the scope is cancelled first, the callback never runs.
            onResult(result)
        }
    }

    /**
     * execute, run, runAction and launch only forward to invoke. Unlike invoke, they require
     * params to be passed.
     */
    fun execute(scope: CoroutineScope, params: P?, onResult: (Result<AppError, T>) -> Unit = {}) =
        invoke(scope, params, onResult)

    fun run(scope: CoroutineScope, params: P?, onResult: (Result<AppError, T>) -> Unit = {}) =
        invoke(scope, params, onResult)

    fun runAction(scope: CoroutineScope, params: P?, onResult: (Result<AppError, T>) -> Unit = {}) =
        invoke(scope, params, onResult)

    fun launch(scope: CoroutineScope, params: P?, onResult: (Result<AppError, T>) -> Unit = {}) =
        invoke(scope, params, onResult)

    /**
     * Only exceptions become a [Result.Failure]; other throwables are rethrown.
     */
    protected suspend fun <R> tryOrThrow(block: suspend () -> R): Result<AppError, R> = try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }

    protected fun <R> success(value: R): Result<AppError, R> = Result.Success(value)

    protected fun <R> failure(error: AppError): Result<AppError, R> = Result.Failure(error)

    @JvmName("appErrorOf")
    protected fun toAppError(e: Throwable): AppError = e.toAppError()

    /**
     * The cases are checked in order, so SocketTimeoutException is caught before its parent
     * IOException. A timeout becomes ErrorTypeTimeout, and other IO errors become
     * ErrorTypeNetwork. HTTP codes of 500 and up become ServerError, while a 404 becomes ApiError
     * with Http(404, message, false).
     */
    protected fun Throwable.toAppError(): AppError = when (this) {
        is HttpException ->
            if (code() >= 500) AppError.ServerError(this)
            else AppError.ApiError(ErrorKind.Http(code(), message(), false), this)
        is SocketTimeoutException -> AppError.ApiError(ErrorKind.ErrorTypeTimeout(), this)
        is IOException -> AppError.ApiError(ErrorKind.ErrorTypeNetwork(), this)
        else -> AppError.Unknown(this)
    }
}
