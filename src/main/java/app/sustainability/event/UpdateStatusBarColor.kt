/*
 * Event with a colour resource and page class name, same shape as the effect.
 */
package app.sustainability.event

import androidx.annotation.ColorRes
import app.ui.base.BaseViewModel

data class UpdateStatusBarColor(@ColorRes val color: Int, val fragmentClassName: String) : BaseViewModel.ViewEvent
