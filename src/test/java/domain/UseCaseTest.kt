package domain

import app.core.ErrorKind
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import usecase.Params
import java.io.IOException

/**
 * Runs a use case through the shared [UseCase] entry point to a [Result.Success] and to a
 * [Result.Failure]. No use case of the first commit compiles yet (they all need
 * PreferencesRepository, CustomerApi or AccountService), so the use case here has the same
 * shape as theirs: a repository call inside try/catch, mapped with toAppError.
 */
class UseCaseTest {

    private interface IccIdRepository {
        suspend fun getAvailableIccIds(): List<String>
    }

    private class GetIccIdsUseCase(private val repository: IccIdRepository) : UseCase<Params, List<String>>() {
        override suspend fun run(params: Params): Result<AppError, List<String>> = try {
            Result.Success(repository.getAvailableIccIds())
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }

    private fun runUseCase(repository: IccIdRepository): Result<AppError, List<String>>? {
        var received: Result<AppError, List<String>>? = null
        runBlocking {
            GetIccIdsUseCase(repository)(this, null) { received = it }
        }
        return received
    }

    @Test
    fun successReachesTheCallback() {
        val result = runUseCase(object : IccIdRepository {
            override suspend fun getAvailableIccIds() = listOf("8932", "8933")
        })
        assertEquals(Result.Success(listOf("8932", "8933")), result)
        assertEquals(2, result!!.fold({ -1 }, { it.size }))
    }

    @Test
    fun networkExceptionBecomesFailure() {
        val result = runUseCase(object : IccIdRepository {
            override suspend fun getAvailableIccIds(): List<String> = throw IOException("offline")
        })
        assertTrue(result is Result.Failure)
        val error = (result as Result.Failure).error
        assertTrue(error is AppError.ApiError && error.kind is ErrorKind.Network)
        assertTrue(error.throwable is IOException)
    }
}
