package app.navigation

import com.github.terrakok.cicerone.Command
import navigation.dialogs.ApiCallWithDefaults

/**
 * Shows the dialog or bottom sheet of [screen] over the current screens.
 */
class ShowDialog(val screen: ApiCallWithDefaults) : Command
