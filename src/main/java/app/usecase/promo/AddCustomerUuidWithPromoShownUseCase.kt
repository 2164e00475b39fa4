/*
 * Stores the current customer's uuid through addCustomerUuidWithPromoShown and returns
 * Success(true), turning any thrown exception into a Failure.
 */
package app.usecase.promo

import api.PreferencesRepository
import com.ralrolix.undo.ui.sustainability.main.RefurbishedDialogClosed
import domain.Result
import domain.UseCase
import domain.AppError

class AddCustomerUuidWithPromoShownUseCase(
    private val repository: PreferencesRepository
) : UseCase<RefurbishedDialogClosed, Boolean>() {

    override suspend fun run(params: RefurbishedDialogClosed): Result<AppError, Boolean> {
        return try {
            // A null uuid is stored as an empty string.
            val customer = repository.getCustomer().uuid.orEmpty()
            repository.addCustomerUuidWithPromoShown(customer)
            Result.Success(true)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
