/*
 * Handles Cicerone commands for the activity. ShowDialog and dialog screens become dialog
 * fragments, and ResetStack dismisses dialogs. Every other command goes to AppNavigator's fragment
 * handling in R.id.container.
 */
package app.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import be.undo.app.R
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.Forward
import navigation.dialogs.ApiCallWithDefaults

/**
 * Cicerone navigator of the activity: screens go into R.id.container, dialogs are shown with
 * their screen key as tag.
 */
class ActivityNavigator(activity: FragmentActivity) : AppNavigator(activity, R.id.container) {

    override fun applyCommand(command: Command) {
        when (command) {
            is ShowDialog -> {
                val screen = command.screen
                // A dialog with the same tag already on screen is not shown twice.
                if (fragmentManager.findFragmentByTag(screen.screenKey) == null) {
                    // The screen key is both the tag passed here and the tag checked above, which
                    // is what makes the duplicate check work.
                    screen.createDialog(fragmentFactory).show(fragmentManager, screen.screenKey)
                }
            }
            // A dialog screen opened with navigateTo or replaceScreen is shown as a dialog too.
            is Forward -> if (command.screen is ApiCallWithDefaults) {
                // The screen is wrapped again as ShowDialog and this method recurses, so it gets
                // the same duplicate-tag check.
                applyCommand(ShowDialog(command.screen as ApiCallWithDefaults))
            } else {
                super.applyCommand(command)
            }
            is ResetStack -> {
                // Only dialog fragments are dismissed, so screens in the container stay.
                // dismissAllowingStateLoss lets this run even after the activity state has been
                // saved.
                fragmentManager.fragments
                    .filterIsInstance<DialogFragment>()
                    .filter { it.tag !in command.keepTags }
                    .forEach { it.dismissAllowingStateLoss() }
            }
            else -> super.applyCommand(command)
        }
    }
}
