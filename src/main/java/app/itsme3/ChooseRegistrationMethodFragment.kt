package app.itsme3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.FragmentChooseRegistrationMethodBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPhoneOrEmail.setOnClickListener {
            router.navigateTo(screenList.enterPhoneOrEmail())
        }
        binding.btnItsMe.setOnClickListener {
            viewModel.handleAction(ItsMeViewModel.Action.Refresh)
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ItsMeViewModel.Effect.OpenUrl ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
            is ItsMeViewModel.Effect.ShowError -> showErrorDialog(positiveListener = effect.retry)
        }
    }

    companion object
}
