/*
 * Folds a Result. Failures go to ResultIgnoreLambda and are dropped, while successes go to a
 * ConnectReferrerHandler built around the view model.
 */
package mainui

import domain.AppError
import domain.Result
import com.ralrolix.undo.ui.activity.ConnectReferrerHandler
import com.ralrolix.undo.ui.activity.MainActivityViewModel

class ActivityNavigationLambda(private val navigator: MainActivityViewModel) : (Result<AppError, *>) -> Unit {
    override fun invoke(it: Result<AppError, *>) {
        it.fold(
            ifLeft = ResultIgnoreLambda,
            ifRight = ConnectReferrerHandler(navigator)
        )
    }
}
