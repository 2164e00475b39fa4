/*
 * Shows the sign-in choices and reacts to the itsme view model. The phone-or-email button
 * navigates straight away, the itsme button sends Refresh, and a code in the arguments sends Load
 * together with the battery capacity. The view model answers only through effects, handled in
 * observeViewEffects: it opens the itsme page, shows an error dialog with retry, replaces the root
 * with the e-mail screen, or shows a passcode proposal sheet whose answer picks the next screen.
 */
package app.itsme3

import android.os.Bundle
import android.view.View
import app.binding.FragmentChooseRegistrationMethodBinding
import app.device.getBatteryCapacity
import app.types.ActivationSource
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.openLink
import be.undo.app.R
import com.ralrolix.undo.core.models.results.BottomSheetResult
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The first screen without a stored passcode: sign in with e-mail or phone, or with itsme. Its
 * arguments are a ChooseRegistrationMethodParams under "ChooseRegistrationMethodFragment.args_parameters".
 */
class ChooseRegistrationMethodFragment :
    BaseFragment(R.layout.fragment_choose_registration_method) {

    override val binding: FragmentChooseRegistrationMethodBinding by viewBinding(
        FragmentChooseRegistrationMethodBinding::bind
    )

    override val viewModel: ItsMeViewModel by viewModel()

    /**
     * Read through extra under the key named in the class comment; the first read happens in
     * onViewCreated.
     */
    private val params: ChooseRegistrationMethodParams by extra("ChooseRegistrationMethodFragment.args_parameters")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPhoneOrEmail.setOnClickListener {
            router.navigateTo(screenList.enterPhoneOrEmail())
        }
        binding.btnItsMe.setOnClickListener {
            viewModel.handleAction(ItsMeViewModel.Action.Refresh)
        }
        // Back from the itsme page with its code: the session is asked for once.
        val itsMeCode = params.itsMeCode
        // savedInstanceState is null only on first creation, so recreating the fragment, for
        // example on rotation, does not send the code again.
        if (itsMeCode != null && savedInstanceState == null) {
            viewModel.handleAction(ItsMeViewModel.Action.Load(getBatteryCapacity(requireContext()), itsMeCode))
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ItsMeViewModel.Effect.OpenUrl -> openLink(requireContext(), effect.url)
            is ItsMeViewModel.Effect.ShowError -> showErrorDialog(positiveListener = effect.retry)
            // Signed up with itsme but without an e-mail address: it is asked for first.
            is ItsMeViewModel.Effect.ShowSecondaryData -> router.newRootScreen(screenList.addEmailScreen())
            is ItsMeViewModel.Effect.ShowPrimaryData -> router.showDialog(screenList.passcodePropositionSheet { _, choice ->
                when (choice) {
                    BottomSheetResult.Choice.YES ->
                        router.navigateTo(screenList.passcodeScreen(ActivationSource.CREATE_FROM_LOGIN))
                    // Declining the passcode replaces the back stack: users with a SIM card go to
                    // the home tabs, and the others go to the offers in itsme mode.
                    BottomSheetResult.Choice.NO -> router.newRootScreen(
                        if (effect.data.checkpointsData.hasSimCard) screenList.homeTabScreen()
                        else screenList.offersScreen(itsMe = true)
                    )
                    // OK only shows the default error toast, and any other choice does nothing.
                    BottomSheetResult.Choice.OK -> showToast(stringProvider.getString(R.string.default_error_text))
                    else -> Unit
                }
            })
        }
    }

    companion object
}
