package app.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import be.undo.app.R
import navigation.dialogs.ApiCallWithDefaults
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.AppNavigator

/**
 * Cicerone navigator of the activity: screens go into R.id.container, dialogs are shown with
 * their screen key as tag, also when they come through navigateTo.
 */
class ActivityNavigator(activity: FragmentActivity) : AppNavigator(activity, R.id.container) {

    override fun applyCommand(command: Command) {
        when (command) {
            is ShowDialog -> {
                val screen = command.screen
                // A dialog with the same tag already on screen is not shown twice.
                if (fragmentManager.findFragmentByTag(screen.screenKey) == null) {
                    screen.createDialog(fragmentFactory).show(fragmentManager, screen.screenKey)
                }
            }
            // A dialog or bottom sheet opened with navigateTo is shown as ShowDialog shows it.
            is Forward -> if (command.screen is ApiCallWithDefaults) {
                applyCommand(ShowDialog(command.screen as ApiCallWithDefaults))
            } else {
                super.applyCommand(command)
            }
            is ResetStack -> {
                fragmentManager.fragments
                    .filterIsInstance<DialogFragment>()
                    .filter { it.tag !in command.keepTags }
                    .forEach { it.dismissAllowingStateLoss() }
            }
            else -> super.applyCommand(command)
        }
    }
}
