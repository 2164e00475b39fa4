/*
 * Screen for entering a SIM name. It reads its parameters from extras and sends an Init event with
 * the uuid. Each text edit is sent for validation through the watcher, and confirm sends the
 * trimmed name. View actions toggle the confirm button and the invalid-name label. Effects either
 * navigate to the activation-in-progress screen, passing the same arguments on, or show an error
 * dialog whose positive button runs the supplied retry function.
 */
package zenberix

import android.os.Bundle
import android.view.View
import app.binding.SimNameBinding
import app.simname.ZenbeRixViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZenbeRixFragment: BaseFragment(R.layout.fragment_change_sim_name) {

    override val binding: SimNameBinding by viewBinding { SimNameBinding.bind(it.requireView()) }

    override val viewModel: ZenbeRixViewModel by viewModel()

    /**
     * Loaded from the extras stored under ARGS_PARAMETERS, the key callers must use when opening
     * this fragment.
     */
    private val args: ActivateSimFragmentParameters by extra(ARGS_PARAMETERS)

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is ZenbeRixViewModel.ViewAction.UpdateValidSimNameState -> {
                // Invalid input makes the button INVISIBLE rather than GONE, so it keeps its
                // layout space while the error label appears in its place.
                binding.btnConfirm.visibility = if(action.isValid) View.VISIBLE else View.INVISIBLE
                binding.tvSimNameNotValid.visibility = if(action.isValid) View.GONE else View.VISIBLE
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ZenbeRixViewModel.ViewEffect.GoToNextScreen -> {
                router.navigateTo(screenList.activationInProgressScreen(args))
            }
            is ZenbeRixViewModel.ViewEffect.ShowError -> {
                showErrorDialog(positiveListener = effect.retryFunction)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init is sent before the text watcher and click listener are attached, so the view model
        // is initialised before any validation or update event reaches it.
        viewModel.handleEvent(app.simname.ZenbeRixViewModel.Event.Init(args.uuid, true))

        binding.toolbar.root.setOnClickListener { onBackPressed() }
        binding.etSimName.addTextChangedListener(SimNameTextWatcher(this))
        binding.btnConfirm.setOnClickListener {
            // Leading and trailing whitespace is stripped before the name is sent, so a name
            // padded with spaces is submitted without them.
            viewModel.handleEvent(app.simname.ZenbeRixViewModel.Event.UpdateSimName(binding.etSimName.text?.trim().toString()))
        }
    }

    companion object {
        const val ARGS_PARAMETERS = "ZenbeRixFragment.args_parameters"
    }
}
