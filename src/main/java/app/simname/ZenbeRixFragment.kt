/*
 * Shows the screen for naming or renaming a SIM and connects its views to ZenbeRixViewModel. On
 * view creation it sends Init with the SIM id from the arguments, attaches a watcher that sends
 * each edit for validation, and sends the trimmed name when confirm is tapped. The view model
 * answers with a validity action that toggles the button and error text, and with effects that
 * open a success screen or an error dialog with retry. Whether a name argument was passed picks
 * the title, the success texts and the prefilled text.
 */
package app.simname

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import app.binding.SimNameBinding
import app.sim2.BrineLorEvent
import app.simname.ZenbeRixViewModel.Event.Init
import app.simname.ZenbeRixViewModel.Event.UpdateSimName
import app.simname.ZenbeRixViewModel.ViewAction.UpdateValidSimNameState
import app.simname.ZenbeRixViewModel.ViewEffect.GoToNextScreen
import app.simname.ZenbeRixViewModel.ViewEffect.ShowError
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen
import analytics.trackScreen

class ZenbeRixFragment : BaseFragment(R.layout.fragment_change_sim_name) {
    override val binding: SimNameBinding by viewBinding { fragment: Fragment -> SimNameBinding.bind(fragment.requireView()) }
    override val viewModel: ZenbeRixViewModel by viewModel()

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is UpdateValidSimNameState ->
                with(binding) {
                    // Invisible rather than gone keeps the button's space in the layout while the
                    // name is invalid, and the error text shows exactly when the button is hidden.
                    btnConfirm.isInvisible = !action.isValid
                    tvSimNameNotValid.isGone = action.isValid
                }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is GoToNextScreen ->
                router.navigate(
                    screenList.successScreen(
                        if (simNameArgument == null) {
                            getString(R.string.change_sim_success_changed_title)
                        } else {
                            getString(R.string.change_sim_success_changed_title_rename)
                        },
                        "\n${effect.simName}",
                        if (simNameArgument == null) {
                            getString(R.string.change_sim_success_changed_button_ok)
                        } else {
                            getString(R.string.common_perfect)
                        },
                        BrineLorEvent.SimNameChanged(simUuid, effect.simName)
                    )
                )

            is ShowError ->
                showErrorDialog(
                    positiveListener = effect.retryFunction
                )
        }
    }

    private val simUuid: String by extra("MainResultFragment.args_parameters.sim_id")
    private val simNameArgument: String? by extra("MainResultFragment.args_parameters.sim_name")

    override fun onResume() {
        super.onResume()

        trackScreen(Screen.SCREEN_SET_SIM_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init always carries isOrderedSim false, so confirming here uses the plain rename use
        // case; it must run before any UpdateSimName because the view model sends the id stored
        // here.
        viewModel.handleEvent(Init(simUuid, false))

        with(binding) {
            toolbar.root.setOnClickListener { activity?.onBackPressed() }
            etSimName.addTextChangedListener(SimNameTextWatcher(this@ZenbeRixFragment))
            btnConfirm.setOnClickListener {
                viewModel.handleEvent(UpdateSimName(simName = etSimName.text?.trim().toString()))
            }
            title.text = if (simNameArgument == null) {
                getString(R.string.change_sim_name_title)
            } else {
                getString(R.string.change_sim_name_title_rename)
            }
            // The watcher is already attached, so this prefill goes through validation and sets
            // the initial button state.
            etSimName.setText(simNameArgument)
        }
    }

    companion object

}
