package app.order.confirm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class InfiniteCheckCoroutine(
    private val viewModel: ConfirmEmailViewModel,
) {
    // Re-checks the email confirmation every five seconds while the scope is active.
    suspend operator fun invoke(scope: CoroutineScope) {
        // The loop only ends when the passed scope is cancelled, yet each check runs in the view
        // model's own scope, so a check already started is not cancelled with it.
        while (scope.isActive) {
            viewModel.checkEmailConfirmed(ResultListener(false, viewModel))
            // Five-second pause between checks; without it the loop would start checks back to
            // back.
            delay(5000)
        }
    }
}
