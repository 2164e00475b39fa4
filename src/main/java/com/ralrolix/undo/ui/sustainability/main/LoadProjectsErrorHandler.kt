/*
 * Shows a failed compensation as an error effect, with a retry that resends the same items and
 * add-on flag through compensate.
 */
package com.ralrolix.undo.ui.sustainability.main

import app.portfolio3.CompensateParams.Item as CompensationItem
import domain.AppError

class LoadProjectsErrorHandler(private val vm: SustainabilityMainViewModel, private val list: List<CompensationItem>, private val areThereAddonsToConnect: Boolean) : (AppError) -> Unit {
	override fun invoke(error: AppError) {
		// Captures the same list and flag so a retry repeats the identical request.
		SustainabilityMainViewModel.showError(vm = vm, error = error, handler = LoadProjectsRetryAction(vm = vm, list = list, areThereAddonsToConnect = areThereAddonsToConnect))
	}
}
