/*
 * Retry callback that reruns compensate with the captured items and add-on flag.
 */
package com.ralrolix.undo.ui.sustainability.main

import app.portfolio3.CompensateParams.Item as CompensationItem

class LoadProjectsRetryHandler(private val vm: SustainabilityMainViewModel, private val list: List<CompensationItem>, private val areThereAddonsToConnect: Boolean) : () -> Unit {
	override fun invoke() {
		vm.compensate(list = list, areThereAddonsToConnect = areThereAddonsToConnect)
	}
}
