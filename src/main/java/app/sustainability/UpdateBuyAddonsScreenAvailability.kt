/*
 * Effect that adds the buy-addons page when isVisible is true and removes it otherwise.
 */
package app.sustainability

import app.ui.base.BaseViewModel

data class UpdateBuyAddonsScreenAvailability(val isVisible: Boolean) : BaseViewModel.ViewEffect
