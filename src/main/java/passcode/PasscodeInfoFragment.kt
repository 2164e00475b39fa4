/*
 * Settings fragment that reads the passcode and the biometrics flag from its arguments and passes
 * them to PasscodeInfoViewModel through Koin. It renders each PasscodeState it observes. Taps on
 * show go to the view model, which toggles visibility. Init is sent once the views exist, so the
 * first state fills them.
 */
package passcode

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.binding.FragmentPasscodeInfoBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The passcode of the settings screen: hidden until shown, with whether biometrics also unlock
 * the app.
 */
class PasscodeInfoFragment : BaseFragment(R.layout.fragment_passcode_info) {

    override val binding by viewBinding(FragmentPasscodeInfoBinding::bind)

    /**
     * requireArguments throws if the fragment was created without arguments. A missing passcode
     * key gives null, and a missing biometrics key gives false.
     */
    override val viewModel: PasscodeInfoViewModel by viewModel {
        parametersOf(
            requireArguments().getString(ARG_PASSCODE),
            requireArguments().getBoolean(ARG_IS_BIOMETRICS_ENABLED)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBackButton.setOnClickListener { onBackPressed() }
        // The view model flips the shown state on each tap and posts a new state; the fragment
        // keeps no state of its own.
        binding.tvShowPasscode.setOnClickListener { viewModel.handleEvent(PasscodeInfoViewModel.ShowPasscodeClicked) }
        viewModel.handleEvent(PasscodeInfoViewModel.Init)
    }

    override fun observeViewStates(state: BaseViewModel.ViewMessage) {
        if (state is PasscodeInfoViewModel.PasscodeState) {
            // A null passcode means hidden, so the placeholder string is shown instead.
            binding.tvPasscode.text = state.passcode ?: getString(R.string.passcode_info_hidden_text)
            // When biometrics are off, the line is removed from the layout (GONE), not just
            // hidden.
            binding.tvBiometrics.isVisible = state.isBiometricsEnabled
        }
    }

    /**
     * Argument keys; whoever builds this fragment must put the values under exactly these names.
     */
    companion object {
        const val ARG_PASSCODE = "PasscodeInfoFragment.args_parameters.passcode"
        const val ARG_IS_BIOMETRICS_ENABLED = "PasscodeInfoFragment.args_parameters.is_biometrics_enabled"
    }
}
