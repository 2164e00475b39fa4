package network

import app.navigation.ShowDialog
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Router
import navigation.dialogs.ApiCallWithDefaults

/**
 * The app's Cicerone router: screens go through the Router commands, dialogs and bottom sheets
 * through [showDialog], and results are sent with the value first and the key second.
 */
open class ApiService : Router() {

    fun showDialog(screen: ApiCallWithDefaults) {
        executeCommands(ShowDialog(screen))
    }

    fun execute(command: Command) {
        executeCommands(command)
    }

    fun sendResult(result: Any, requestKey: String) {
        sendResult(requestKey, result)
    }

    fun navigateBack() {
        exit()
    }
}
