/*
 * Connects a fragment's view lifecycle to four flows on its view model. Load state events show or
 * hide the activity's loader. Actions, effects and messages go to open hooks that do nothing
 * unless a subclass overrides them. Collection starts in onViewCreated and runs in the view
 * lifecycle scope, so it stops when the view is destroyed.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

abstract class BaseFragment(@LayoutRes layoutRes: Int) : CoreFragment(layoutRes) {

    abstract val viewModel: BaseViewModel

    private fun setupBaseObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // An event whose getContentIfNotHandled returns null is skipped, so no loader change
            // is made for it.
            viewModel.loadState.collect { event ->
                when (val state = event.getContentIfNotHandled() ?: return@collect) {
                    is BaseViewModel.LoadState.Loading -> {
                        // fullScreen is passed as showProgressBar's visible argument and
                        // cancelable as its overlay argument.
                        showProgressBar(state.fullScreen, state.cancelable)
                    }
                    is BaseViewModel.LoadState.Idle -> hideProgressBar()
                }
            }
        }
        // collect suspends until its flow completes, so each flow needs its own coroutine to be
        // collected alongside the others.
        viewLifecycleOwner.lifecycleScope.launch {
            // Null emissions are dropped before the hook is called, and the same holds for the two
            // flows below.
            viewModel.viewActions.collect { action -> action?.let { observeViewAction(it) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEffects.collect { effect -> effect?.let { observeViewEffects(it) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewMessages.collect { state -> state?.let { observeViewStates(it) } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBaseObservers()
    }

    open fun observeViewAction(action: BaseViewModel.ViewAction) = Unit
    open fun observeViewEffects(effect: BaseViewModel.ViewEffect) = Unit
    open fun observeViewStates(state: BaseViewModel.ViewMessage) = Unit
}
