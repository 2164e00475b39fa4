package app.village

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import f6.GetMinimalUsageDateUseCase
import java.time.LocalDate

class AboutVillageViewModel(private val repository: GetMinimalUsageDateUseCase) :
	BaseViewModel() {

	fun onAction(action: Action) {
		when (action) {
			// The result goes to ContentLoadHandler, which decides whether a date picker or
			// error effect follows.
			Action.Refresh -> repository.execute(viewModelScope, null, ContentLoadHandler(this))
		}
	}

	sealed class Action : ViewEvent {
		object Refresh : Action()
	}

	sealed class Effect : ViewEffect {
		/**
		 * The message is not kept as a property; the fragment shows a generic error dialog.
		 */
		class ShowError(message: String) : Effect()
		class ShowDatePicker(val date: LocalDate) : Effect()
	}
}
