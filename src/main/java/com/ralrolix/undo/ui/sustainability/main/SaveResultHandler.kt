/*
 * Handles the end of a compensation request. Success reloads portfolio projects, and the add-on
 * flag is passed to the result fold. Failure shows the default error with a retry that resends the
 * same items.
 */
package com.ralrolix.undo.ui.sustainability.main

import androidx.lifecycle.viewModelScope
import com.ralrolix.undo.R
import app.portfolio3.CompensateParams.Item as CompensationItem
import app.sustainability.events.ProjectsResultFold
import app.sustainability.events.ShowError

class SaveResultHandler(private val vm: SustainabilityMainViewModel, private val list: List<CompensationItem>, private val areThereAddonsToConnect: Boolean) : (Boolean) -> Unit {
	override fun invoke(isSuccess: Boolean) {
		if (isSuccess) {
			vm.getPortfolioProjects.run(scope = vm.viewModelScope, params = null, onResult = ProjectsResultFold(vm, (areThereAddonsToConnect)))
			// Returning here keeps a successful result from also showing the error.
			return
		}

		vm.emitViewEffect(ShowError(errorMessage = vm.strings.getString(R.string.default_error_text), retryFunction = LoadProjectsRetryHandler(vm = vm, list = list, areThereAddonsToConnect = areThereAddonsToConnect)))
	}
}
