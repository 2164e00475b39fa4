/*
 * Shows the account settings screen: the email, a masked password row if the account has a
 * password, and actions to go back, delete the account, change the email or change the password.
 * An email change goes to the change-email screen and then to a confirm screen. That screen's
 * result is stored in pendingEmail, which then wins over the argument email for display, for the
 * password screen and for the back result. Deletion is confirmed in a bottom sheet and run through
 * the view model, which reports back via observeViewEffects.
 */
package app.accountsettings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import account.password.EnterPasswordType
import app.binding.FragmentAccountSettingsBinding
import app.order.confirm.ConfirmEmailParameters
import app.order.confirm.ConfirmNavigationKey
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.core.models.results.BottomSheetResult
import dialog.showErrorDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen
import app.device.DeviceInfo

class AccountSettingsFragment : BaseFragment(R.layout.fragment_account_settings) {

    companion object {
        private const val ARG_PASSWORD_EXISTENCE = "AccountSettingsFragment.args_parameters.is_password_exist"
        private const val ARG_EMAIL = "AccountSettingsFragment.args_parameters.email"

        /**
         * Key under which onBackPressed sends the current email to the previous screen.
         */
        private const val RESULT_KEY = "AccountSettingsFragment.result_key"
    }

    override val binding: FragmentAccountSettingsBinding by viewBinding(
        FragmentAccountSettingsBinding::bind
    )
    /**
     * Both values are read through extra using the argument keys above.
     */
    private val isPasswordExist: Boolean by extra(ARG_PASSWORD_EXISTENCE)
    private val email: String by extra(ARG_EMAIL)

    /**
     * Set by the confirm-email result listener. It stays null until that screen returns a String,
     * so email is used until then.
     */
    private var pendingEmail: String? = null

    override val viewModel: DeleteAccountViewModel by viewModel()

    /**
     * ShowError opens an error dialog whose positive button calls the effect's retryFunction.
     * NavigateHomeEffect opens the account-deleted screen. This when is a statement, so any other
     * effect is ignored.
     */
    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ShowError -> {
                showErrorDialog(
                    subtitle = effect.message,
                    positiveListener = effect.retryFunction,
                )
            }
            NavigateHomeEffect -> {
                router.navigateTo(screenList.accountDeletedScreen())
            }
        }
    }

    override fun onBackPressed() {
        // The result is sent before navigating back. If the confirm screen returned a new email,
        // that value goes back; otherwise the argument email does.
        router.sendResult(result = pendingEmail ?: email, requestKey = RESULT_KEY)
        router.navigateBack()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from a child screen tracks the screen again.
        DeviceInfo.trackScreen(this@AccountSettingsFragment, Screen.SCREEN_CHANGE_ACCOUNT_SETTINGS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pendingEmail comes first, so a view rebuilt after returning from the confirm flow shows
        // the newer email.
        binding.tvEmail.text = pendingEmail ?: email
        // The password group is hidden when the account has no password.
        binding.gPassword.isVisible = isPasswordExist
        // Masked password placeholder
        binding.tvPassword.text = "*".repeat(8)

        binding.ivBackButton.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own lastClickTime, so each button is throttled on its own.
            // The start value of 0 lets the first tap through. A tap at 1200 ms after one at 500
            // ms is dropped, because 700 is not more than 750.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Ignore repeated taps within 750 ms
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    onBackPressed()
                }
            }
        })
        binding.mtvDeleteAccount.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    // Opens a confirmation bottom sheet with the cancel and delete labels. The
                    // callback below decides what happens with the user's choice.
                    router.showDialog(
                        screen = screenList.actionBottomSheet(
                            title = getString(R.string.account_settings_delete_account_dialog_title),
                            description = getString(R.string.account_settings_delete_account_dialog_description),
                            primaryActionText = getString(R.string.common_cancel),
                            availabilityLabel = getString(R.string.common_delete),
                            isRegisteredUser = false,
                            inventoryEnabled = false,
                            htmlContent = { _, choice ->
                                when (choice) {
                                    // Only the NO choice starts deletion; every other choice does
                                    // nothing.
                                    BottomSheetResult.Choice.NO -> {
                                        // Loading is shown first, then the store call runs in
                                        // viewModelScope. That call is therefore tied to the view
                                        // model, not to this fragment's view.
                                        viewModel.showLoading()
                                        viewModel.store.execute(
                                            viewModel.viewModelScope,
                                            null,
                                            DeleteResultHandler(viewModel)
                                        )
                                    }
                                    else -> {}
                                }
                            }
                        ),
                    )
                }
            }
        })
        binding.tvEditEmail.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    // The change-email screen's result value is ignored. Any result only triggers
                    // the move to the confirm screen.
                    router.navigateTo(
                        screenList.changeEmailScreen(
                            onResult = { _ ->
                                lifecycleScope.launch {
                                    // The delay runs in lifecycleScope, so the confirm-screen
                                    // navigation is dropped if the fragment's lifecycle ends
                                    // within those 50 ms.
                                    delay(50)
                                    router.navigateTo(
                                        screenList.confirmEmailScreen(
                                            ConfirmEmailParameters(
                                                type = ConfirmNavigationKey.Dismissed,
                                            ),
                                        ),
                                    )
                                }
                            },
                            isCurrentNextScreenEnrollment = true,
                        ),
                    )
                }
            }
        })

        // This listener is registered again each time the view is created. A non-String result
        // sets pendingEmail to null, which falls back to email.
        router.setResultListener("ConfirmEmailFragment.result_key") { data ->
            pendingEmail = data as? String
        }

        binding.tvChangePassword.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    // This passes the email currently shown in tvEmail, that is pendingEmail or
                    // else the argument email.
                    router.navigateTo(
                        screenList.enterPasswordScreen(
                            binding.tvEmail.text.toString(),
                            EnterPasswordType.ChangeType,
                        ),
                    )
                }
            }
        })
    }

}
