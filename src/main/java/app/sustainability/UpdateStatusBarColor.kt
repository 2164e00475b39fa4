/*
 * Colour effect, applied only when fragmentClassName names the page on screen.
 */
package app.sustainability

import androidx.annotation.ColorRes
import app.ui.base.BaseViewModel

data class UpdateStatusBarColor(@ColorRes val color: Int, val fragmentClassName: String) : BaseViewModel.ViewEffect
