/*
 * Screen for choosing between wire transfer and direct debit. Toggle changes update the
 * description at once and go to ChangePaymentMethodViewModel as events. The view model answers
 * with UpdatePaymentMethodToggleState actions that reset the toggle, and with effects that open
 * the IBAN screen, a success result screen or an error dialog. Leaving through back sends a Unit
 * result under RESULT_KEY.
 */
package iban.webview

import screen.Screen
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import app.ui.base.BaseViewModel
import analytics.trackScreen
import app.ui.base.BaseFragment
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentChangePaymentMethodBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paymentresult.PaymentResultParams

internal class ChangePaymentMethodFragment : BaseFragment(R.layout.fragment_change_payment_method) {

    override val viewModel: ChangePaymentMethodViewModel by viewModel()
    /**
     * Built by ChangePaymentMethodBindingFactory from the inflated view, so it can be used only
     * while the view exists.
     */
    override val binding: FragmentChangePaymentMethodBinding by viewBinding(ChangePaymentMethodBindingFactory)

    private fun FragmentChangePaymentMethodBinding.setWireTransferDescription(isWireTransfer: Boolean) {
        tvPaymentMethodDescription.text =
            getString(
                if (isWireTransfer) R.string.payments_wire_transfer_description else R.string.payments_direct_debit_description
            )
        // isInvisible keeps the link's space in the layout, so the text does not shift when the
        // link hides for wire transfer.
        tvSetNewIban.isInvisible = isWireTransfer
    }

    /**
     * Any other action is ignored.
     */
    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        if (action is UpdatePaymentMethodToggleState) {
            binding.setWireTransferDescription(action.isWireTransferSelected)

            // The first toggle option is wire transfer and the second is direct debit, matching
            // the listener's mapping below.
            if (action.isWireTransferSelected) {
                binding.utvPaymentMethod.selectFirst(false)
            } else {
                binding.utvPaymentMethod.selectSecond(false)
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        // A toast effect opens the payment result screen as a success, and a null message is shown
        // as empty text.
        when (effect) {
            is ShowScreenEffect -> router.navigate(screenList.ibanScreen(effect.screen))
            is ShowToastEffect -> router.navigate(screenList.paymentResultScreen(PaymentResultParams(effect.message.orEmpty(), type = PaymentResultParams.PaymentResultType.CHANGE_PAYMENT_METHOD, isSuccess = true)))
            is ShowDialogEffect ->     showErrorDialog(
                title = effect.title,
                subtitle = effect.message,
                positiveListener = effect.onConfirm
            )
        }
    }

    override fun onBackPressed() {
        // The result is sent before super.onBackPressed, so a listener on RESULT_KEY is told of
        // the exit.
        router.sendResult(result = Unit, requestKey = RESULT_KEY)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.SCREEN_CHANGE_PAYMENT_METHOD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INIT is sent on every view creation, including after the view is rebuilt.
        viewModel.handleViewEvent(ChangePaymentMethodViewModel.ViewEvent.INIT)

        with(binding) {
            // Both click listeners ignore clicks within 750 ms of the last handled one.
            toolbar.backButton.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if ((System.currentTimeMillis() - lastClickTime) > 750) {
                        lastClickTime = System.currentTimeMillis()
                        onBackPressed()
                    }
                }
            })
            tvSetNewIban.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if ((System.currentTimeMillis() - lastClickTime) > 750) {
                        lastClickTime = System.currentTimeMillis()
                        viewModel.handleViewEvent(ChangePaymentMethodViewModel.ViewEvent.CHANGE_IBAN)
                    }
                }
            })
            // The description changes before the view model answers; if the switch to wire
            // transfer fails, PaymentChangeErrorHandler posts an action that flips the toggle
            // back.
            utvPaymentMethod.setToggleChangedListener { isWireTransfer ->
                setWireTransferDescription(isWireTransfer)
                viewModel.handleViewEvent(
                    if (isWireTransfer) {
                        ChangePaymentMethodViewModel.ViewEvent.WIRE_TRANSFER
                    } else {
                        ChangePaymentMethodViewModel.ViewEvent.CONTINUE
                    }
                )
            }
        }

        router.setResultListener("PaymentResultFragment.result_key") { }
    }

    companion object {
        /**
         * The key the caller listens on for this screen's exit; the value sent is Unit.
         */
        internal const val RESULT_KEY = "ChangePaymentMethodFragment.result_key"
    }
}
