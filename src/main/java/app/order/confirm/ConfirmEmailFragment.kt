/*
 * Runs the e-mail confirmation screen. On creation it asks its view model to send the mail, then
 * shows the address and resend countdown the view model posts. Effects from its own view model and
 * from the activity-wide view model both reach observeViewEffects. The navigation key in the
 * arguments decides where each exit leads, and resendEnabled gates the change-address button
 * across view recreation.
 */
package app.order.confirm

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import analytics.trackScreen
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.FragmentConfirmEmailBinding
import com.ralrolix.undo.ui.activity.MainActivityViewModel
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import orderplaced.OrderPlacedParams
import orderplaced.OrderPlacedType
import screen.Screen

class ConfirmEmailFragment : BaseFragment(R.layout.fragment_confirm_email) {
    override val viewModel: ConfirmEmailViewModel by viewModel()
    private val activityViewModel: MainActivityViewModel by activityViewModel()

    override val binding by viewBinding(FragmentConfirmEmailBinding::bind)

    /**
     * Read lazily on first use, which is in onViewCreated; a missing or wrongly typed argument
     * throws IllegalArgumentException instead of yielding null.
     */
    private val args: ConfirmEmailParameters by lazy {
        val value = arguments?.get(KEY_PARAMETERS)
        if (value !is ConfirmEmailParameters) {
            throw IllegalArgumentException(
                "Extra with key \"$KEY_PARAMETERS\" from type " +
                    "${ConfirmEmailParameters::class.java.canonicalName} was not found"
            )
        }
        value
    }

    companion object {
        private const val KEY_RESULT = "ConfirmEmailFragment.result_key"
        private const val KEY_PARAMETERS = "ConfirmEmailFragment.args_parameters"
    }

    /**
     * Lives on the fragment, not the view, so it survives view recreation; a non-blank changed
     * address clears it, and only a finished countdown sets it again.
     */
    private var resendEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects activity effects only while the view is started; null emissions are skipped,
        // and ContinueWithoutPayment leads to the same navigation as Back.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            activityViewModel.viewEffects.collect {
                it?.let { effect -> observeViewEffects(effect) }
            }
        }
        // Only the order flow shows the progress line, with its first twelve characters tinted
        // green.
        if (args.type is ConfirmNavigationKey.OrderInfoKey) {
            val text = stringProvider.format(arrayOf("99"), R.string.order_progress_percent)
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(colorProvider.getColor(R.color.green)),
                0,
                12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.toolbar.progressText.text = spannable
            binding.toolbar.progressText.isVisible = true
        }
        binding.tvChange.isEnabled = resendEnabled
        binding.toolbar.backButton.setOnClickListener { handleNavigation() }
        // Stop cancels polling and emits Finish, which opens the change-address screen.
        binding.tvChange.setOnClickListener { viewModel.handleAction(ConfirmEmailViewModel.Event.Stop) }
        binding.tvResend.setOnClickListener {
            viewModel.handleAction(ConfirmEmailViewModel.Event.Refresh)
        }
        // Sent on every view creation; the view model's loaded flag makes only the first one send
        // the mail, while later ones just refresh confirmationType.
        viewModel.handleAction(ConfirmEmailViewModel.Event.Load(args.type))
    }

    /**
     * Reached from the toolbar button, Back and ContinueWithoutPayment; the target depends only on
     * the navigation key.
     */
    private fun handleNavigation() {
        trackScreen(Screen.SCREEN_PASS_CONFIRMATION)
        when (val type = args.type) {
            is ConfirmNavigationKey.OrderInfoKey -> {
                router.navigate(
                    screenList.orderPlacedScreen(
                        OrderPlacedParams(
                            orderPlacedType = OrderPlacedType.MainSim(
                                type.orderInfo.shipping != null,
                                type.orderInfo.portIn != null
                            ),
                            orderInfo = (args.type as? ConfirmNavigationKey.OrderInfoKey)?.orderInfo
                        )
                    )
                )
            }

            ConfirmNavigationKey.Completed -> {
                router.navigate(screenList.homeTabScreen())
            }

            ConfirmNavigationKey.Dismissed -> {
                // Hands the currently shown address back to the caller under KEY_RESULT before
                // closing, so the caller gets what ShowEmail last posted.
                router.sendResult(result = binding.tvEmail.text.toString(), requestKey = KEY_RESULT)
                router.navigateBack()
            }
        }
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is ConfirmEmailViewModel.ViewAction.ShowEmail -> {
                binding.tvEmail.text = action.email
            }

            is ConfirmEmailViewModel.ViewAction.ResendTimer -> {
                with(binding.tvResend) {
                    // Zero or below ends the countdown and re-enables both buttons; a positive
                    // count shows the remaining seconds and blocks taps, leaving resendEnabled as
                    // it was.
                    if (action.seconds <= 0) {
                        text = stringProvider.get(R.string.order_confirm_email_resend)
                        isClickable = true
                        resendEnabled = true
                    } else {
                        text = stringProvider.format(
                            arrayOf("${action.seconds}"),
                            R.string.order_confirm_email_resend_timeout
                        )
                        isClickable = false
                    }
                    binding.tvChange.isEnabled = resendEnabled
                }
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ConfirmEmailViewModel.ViewEffect.Back -> {
                handleNavigation()
            }

            is ConfirmEmailViewModel.ViewEffect.Finish -> {
                router.navigateTo(
                    screenList.changeEmailScreen({
                        // Only a non-blank address from the change screen disables tvChange; the
                        // change shows at the next onViewCreated or ResendTimer action.
                        if (!it.isBlank()) {
                            resendEnabled = false
                        }
                    }, false)
                )
            }

            is ConfirmEmailViewModel.ViewEffect.ShowError -> {
                showErrorDialog(subtitle = effect.errorMessage, positiveListener = effect.onRetry)
            }

            is MainActivityViewModel.ViewEffect.ContinueWithoutPayment -> {
                handleNavigation()
            }
        }
    }

    /**
     * Pause cancels the polling job and onResume starts a fresh one, so checks run only while the
     * screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.handleAction(ConfirmEmailViewModel.Event.Pause)
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleAction(ConfirmEmailViewModel.Event.Resume)
        trackScreen(Screen.SCREEN_EMAIL_CONFIRMATION)
    }

}
