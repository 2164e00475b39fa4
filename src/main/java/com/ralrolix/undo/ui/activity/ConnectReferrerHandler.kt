package com.ralrolix.undo.ui.activity

import domain.Result

class ConnectReferrerHandler(
    private val viewModel: MainActivityViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A failed read does nothing; false means the referrer is not stored yet, so the client
        // connects.
        val version = (p1 as? Result.Success<*>)?.value as? Boolean ?: return
        if (!version) viewModel.emitViewEffect(MainActivityViewModel.ViewEffect.ConnectReferrerClientAndGetParams)
    }
}
