package sustainability

import app.ui.base.BaseViewModel

/**
 * Asks the dashboard to open the sheet that adds a wearable to the CO2 tracking.
 */
object AddonsParams : BaseViewModel.ViewEffect
