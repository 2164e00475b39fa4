/*
 * Effect opening usage history, carrying a minimal LocalDate for that screen.
 */
package app.actions

import app.ui.base.BaseViewModel.ViewEffect
import java.time.LocalDate

data class OpenUsageHistory(val minimalDate: LocalDate) : ViewEffect
