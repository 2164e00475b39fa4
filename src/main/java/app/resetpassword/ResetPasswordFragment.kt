/*
 * Shows the password-reset result for a login taken from the fragment arguments, and starts the
 * reset as soon as the view is created. The view model answers with a SetTitleVisible action,
 * which shows or hides the title and OK button, and a ShowError effect, which opens an error
 * dialog whose positive button runs the given retry. Back returns to the previous screen and OK
 * opens the registration method screen.
 */
package app.resetpassword

import android.os.Bundle
import android.view.View
import app.ui.ext.setOnClickListenerWithBlock
import app.binding.FragmentResetPasswordBinding
import app.resetpassword.ResetPasswordViewModel.ViewAction
import app.resetpassword.ResetPasswordViewModel.ViewEffect
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFragment() : BaseFragment(R.layout.fragment_reset_password) {
    override val viewModel: ResetPasswordViewModel by viewModel()

    override val binding by viewBinding(FragmentResetPasswordBinding::bind)

    // Login passed in the fragment arguments; missing or non-string values are rejected
    private val loginArg: String by lazy {
        // Read lazily, so a missing argument throws only on first access, which is the
        // resetPassword call in onViewCreated.
        val value = arguments?.get("ResetPasswordFragment.args_parameters")
        value as? String ?: throw IllegalArgumentException(
            "Extra with key \"ResetPasswordFragment.args_parameters\" from type ${String::class.java.name} was not found"
        )
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is ViewAction.SetTitleVisible -> with(binding) {
                // Both views follow one flag, so a failed reset hides the title and OK button and
                // a true result shows them.
                tvTitle.visibility = if (action.isVisible) View.VISIBLE else View.GONE
                btnOk.visibility = if (action.isVisible) View.VISIBLE else View.GONE
            }
            else -> {}
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ViewEffect.ShowError -> {
                showErrorDialog(subtitle = effect.message, positiveListener = effect.onRetry)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListenerWithBlock {
            router.navigateBack()
        }
        binding.btnOk.setOnClickListenerWithBlock {
            router.navigate(screenList.registrationMethodScreen())
        }
        // Runs on every view creation, so recreating the view sends the reset request again.
        viewModel.resetPassword(loginArg)
    }

    companion object
}
