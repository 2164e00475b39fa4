/*
 * Callback that asks the view model to connect the referrer client, but only when given false.
 */
package com.ralrolix.undo.ui.activity

class ConnectReferrerHandler(
    private val viewModel: MainActivityViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val version = p1 as Boolean
        if (!version) viewModel.emitViewEffect(MainActivityViewModel.ViewEffect.ConnectReferrerClientAndGetParams)
    }
}
