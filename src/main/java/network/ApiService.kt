/*
 * Extends Cicerone's Router. navigate sends dialog screens as a ShowDialog command and pushes
 * every other screen. Several thin helpers are aliases: getItemFrom, navigateBack and goBack all
 * call exit, and sendResult, setResult and back all forward to Router.sendResult with the key
 * first.
 */
package network

import app.navigation.ShowDialog
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import navigation.dialogs.ApiCallWithDefaults

/**
 * The app's Cicerone router: screens go through the Router commands, dialogs and bottom sheets
 * through [showDialog], and results are sent with the value first and the key second.
 */
open class ApiService : Router() {

    fun showDialog(screen: ApiCallWithDefaults) {
        executeCommands(ShowDialog(screen))
    }

    /**
     * Opens [screen]: a dialog or bottom sheet over the current screens, any other screen on top of
     * the stack.
     */
    fun navigate(screen: Screen) {
        // Dialogs are recognised by type, so any ApiCallWithDefaults subclass, such as ApiCall,
        // opens as a dialog.
        if (screen is ApiCallWithDefaults) showDialog(screen) else navigateTo(screen)
    }

    fun execute(command: Command) {
        executeCommands(command)
    }

    fun sendResult(result: Any, requestKey: String) {
        // Router's sendResult takes the key first. Here the arguments are swapped, and the
        // parameter types pick Router's overload rather than this one.
        sendResult(requestKey, result)
    }

    /** Sends [orderInfo] to the listener of [key], as sendResult does. */
    fun setResult(orderInfo: Any, key: String) {
        sendResult(key, orderInfo)
    }

    /** Leaves the current screen. */
    fun getItemFrom() {
        exit()
    }

    fun navigateBack() {
        exit()
    }

    /** Sends [result] back to the listener of [key], as sendResult does; the screens stay. */
    fun back(result: Any, key: String) {
        sendResult(key, result)
    }

    /** Goes back to the first screen of the stack. */
    fun popToRoot() {
        // In Cicerone, backTo(null) returns to the root screen.
        backTo(null)
    }

    /** Opens [screen] as [navigate] does. */
    fun push(screen: Screen) {
        navigate(screen)
    }

    /** Leaves the current screen, as [navigateBack] does. */
    fun goBack() {
        navigateBack()
    }

    companion object {
        /** Leaves the current screen of [router]. */
        fun goBack(router: ApiService) {
            router.goBack()
        }
    }
}
