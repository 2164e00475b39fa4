/*
 * Stores a freshly loaded carbon status and emits a retry effect when it is invalid, or a
 * new-device dialog effect when it is valid.
 */
package com.ralrolix.undo.ui.sustainability.main

import androidx.lifecycle.viewModelScope
import undo.domain.carbon.CarbonStatus
import app.sustainability.events.FetchProjectsLauncher
import app.sustainability.events.RetryClicked

class LoadResultHandler(private val vm: SustainabilityMainViewModel) : (CarbonStatus) -> Unit {
	override fun invoke(cs: CarbonStatus) {
		vm.carbonStatus = cs

		// The new-device dialog is only considered for a valid status.
		if (!cs.isValid) {
			vm.emitViewEffect(RetryClicked)
		} else if (cs.isNewDevice) {
			vm.emitViewEffect(ShowRefurbishedDialog(dialogType = SustainabilityMainViewModel.DialogType.NEW_DEVICE))
		}

		// Projects are fetched whatever the status turned out to be.
		vm.getPortfolioProjects.run(scope = vm.viewModelScope, params = null, onResult = FetchProjectsLauncher(vm))
	}
}
