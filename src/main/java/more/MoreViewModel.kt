package more

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import session.Session
import app.usecases.customer.IsSecondaryUserUseCase

class MoreViewModel(val launcher: IsSecondaryUserUseCase) : BaseViewModel() {

    fun start(session: Session) {
        if (session == Session.MORE) {
            init()
        }
    }

    // Shows loading and checks whether the payments entry should be visible
    fun init() {
        showLoading(false, false)
        // The result goes to ResultHandler, which either shows an error dialog or sets the
        // payments row's visibility.
        launcher.execute(viewModelScope, null, ResultHandler(this))
    }
}
