/*
 * Forwards picker results to the view model as LanguageSelected events carrying only the item
 * position.
 */
package app.settings

import app.picker.PickerItem
import app.picker.PickerResultListener

class LanguagePositionListener(private val settingsFragment: SettingsFragment) : PickerResultListener() {
    override fun onItemsChanged(
        items: List<PickerItem>,
        position: Int
    ) {
        settingsFragment.viewModel.handleViewEvent(SettingsViewModel.SettingsEvent.LanguageSelected(position))
    }

    override fun onItemsConfirmed(
        items: List<PickerItem>,
        position: Int
    ) {
        // A change and a confirmation send the same event, so the view model gets the position
        // again when the pick is confirmed.
        settingsFragment.viewModel.handleViewEvent(SettingsViewModel.SettingsEvent.LanguageSelected(position))
    }
}
