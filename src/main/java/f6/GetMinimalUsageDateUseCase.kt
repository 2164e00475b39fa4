/*
 * Works out the date usage is counted from and returns it as a LocalDate inside a Result. It reads
 * the customer's creation timestamp first and the product activation timestamp second, then parses
 * the text with the IsoMillisZone preset pattern. Any repository or parsing exception becomes a
 * Failure.
 */
package f6

import api.PreferencesRepository
import app.ui.ext.DateFormatPreset
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class GetMinimalUsageDateUseCase(
    private val repository: PreferencesRepository,
) : UseCase<Params, LocalDate>() {

    override suspend fun run(params: Params): Result<AppError, LocalDate> {
        return runCatching {
            // The elvis only replaces null, so an empty createAt does not fall through to
            // activateAt; it ends up as today's date below.
            val createAt = repository.getCustomer().createAt ?: repository.getCustomerProductInfo()?.activateAt
            val formatter = DateTimeFormatter.ofPattern(DateFormatPreset.IsoMillisZone.pattern, Locale.getDefault())
            // Fall back to today's date if no date is found in the user's data
            createAt?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it, formatter) } ?: LocalDate.now()
        }.fold(
            onSuccess = { status ->
                Result.Success(status)
            },
            onFailure = { throwable ->
                // Only exceptions are turned into a failure result
                if (throwable !is Exception) throw throwable
                Result.Failure(throwable.toAppError())
            },
        )
    }
}
