/*
 * Lets the user switch three network services for a product: data roaming, an EU data roaming
 * limit and premium numbers. When its view is created it passes its parameters to the view model
 * as Init, and the view model's UpdateUiOnInit reply sets each toggle and wires its listener. From
 * then on, toggle changes go to the view model as actions. Error events for a service show that
 * service's message and revert its toggle. Leaving, by back or toolbar, sends Idle, and the view
 * model answers with GoBackWithResult.
 */
package app.networkservices

import app.device.DeviceInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.networkservices.EditNetworkServicesViewModel.Action
import app.networkservices.EditNetworkServicesViewModel.UiEvent
import app.networkservices.EditNetworkServicesViewModel.ViewAction
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.brandbook.toggle.UndoToggleView
import com.ralrolix.undo.databinding.FragmentEditNetworkServicesBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class EditNetworkServicesFragment :
    BaseFragment(R.layout.fragment_edit_network_services) {

    companion object {
        /**
         * Bundle key under which the extra delegate reads this screen's parameters.
         */
        private const val EXTRA_PARAMETERS = "EditNetworkServicesFragment.args_parameters"
        /**
         * Public so that the screen listening for the edited parameters can use the same key.
         */
        const val FRAGMENT_RESULT = "EditNetworkServicesFragment.fragment_result"
    }

    override val binding: FragmentEditNetworkServicesBinding by viewBinding(FragmentEditNetworkServicesBinding::bind)

    override val viewModel: EditNetworkServicesViewModel by viewModel()

    private val parameters: EditNetworkServicesFragmentParams by extra(EXTRA_PARAMETERS)

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is UiEvent.UpdateUiOnInit -> {
                // The second toggle position means the service is on and the first means off. The
                // listeners below report isSecondToggle in the same sense.
                if (action.dataRoaming) {
                    binding.tDataRoamingService.selectSecond(true)
                } else {
                    binding.tDataRoamingService.selectFirst(true)
                }
                
                if (action.dataRoamingEu) {
                    binding.tDataRoamingEuLimit.selectSecond(true)
                } else {
                    binding.tDataRoamingEuLimit.selectFirst(true)
                }

                if (action.premiumNumbers) {
                    binding.tPremiumNumbersService.selectSecond(true)
                } else {
                    binding.tPremiumNumbersService.selectFirst(true)
                }


                // Leaving goes through the view model, which reports any change as the result.
                binding.toolbar.setOnClickListener {
                    viewModel.handleAction(Action.Idle)
                }

                // These listeners are attached only after the starting positions are set above, so
                // the initial selections are not sent to the view model as changes.
                binding.tDataRoamingEuLimit.setToggleChangedListener { isSecondToggle ->
                    viewModel.handleAction(Action.DataRoamingEuLimitChanged(isSecondToggle))
                }
                binding.tDataRoamingService.setToggleChangedListener { isSecondToggle ->
                    viewModel.handleAction(Action.DataRoamingServiceChanged(isSecondToggle))
                }
                binding.tPremiumNumbersService.setToggleChangedListener { isSecondToggle ->
                    viewModel.handleAction(Action.PremiumNumbersServiceChanged(isSecondToggle))
                }
            }

            is UiEvent.DataRoamingEuError -> {
                setDilatedError(binding.tDataRoamingEuLimit, binding.tvDataRoamingEuLimitError, action.messageResId)
            }

            is UiEvent.DataRoamingError -> {
                setDilatedError(binding.tDataRoamingService, binding.tvDataRoamingServiceError, action.messageResId)
            }

            is UiEvent.PremiumServicesError -> {
                setDilatedError(binding.tPremiumNumbersService, binding.tvPremiumNumbersServiceError, action.messageResId)
            }

            else -> {}
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ViewAction.GoBackWithResult -> {
                // The result is sent only when something changed, while navigation back happens in
                // either case.
                if (effect.isChanged) {
                    router.sendResult(effect.params, FRAGMENT_RESULT)
                }
                router.navigateBack()
            }

            else -> {}
        }
    }

    /**
     * Back is routed through the view model as Idle, so GoBackWithResult can report whether
     * anything changed.
     */
    override fun onBackPressed() {
        viewModel.handleAction(Action.Idle)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so each return to this screen is tracked again.
        DeviceInfo.trackScreen(this, Screen.SCREEN_NETWORK_SERVICES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init is sent on each view creation. The toggles are set up only when the view model
        // replies with UpdateUiOnInit.
        viewModel.handleAction(Action.Init(parameters))
    }

    // Shows the error for three seconds while the toggle is locked, then reverts the toggle
    fun setDilatedError(toggleView: UndoToggleView, errorView: TextView, @StringRes errorRes: Int) {
        errorView.visibility = View.VISIBLE
        errorView.text = getString(errorRes)
        toggleView.isEnabled = false
        // lifecycleScope follows the fragment's lifecycle, so if the fragment is destroyed within
        // the 3000 ms, the revert and re-enable do not run.
        lifecycleScope.launch {
            delay(3000)
            toggleView.toggle()
            errorView.visibility = View.GONE
            toggleView.isEnabled = true
        }
    }
}
