/*
 * Screen in the order flow where the user reviews personal data and the shipping address before
 * confirming. onViewCreated fills the views from the OrderInfo argument, wires clicks to
 * CheckoutViewModel events, and then reports that the order info has loaded. The view model
 * answers through two channels. Display actions overwrite the name and address texts. Commands
 * open the editors, show error dialogs or move on to direct debit. The editors return their
 * results through callbacks, which send DataChanged or AddressChanged events back into the same
 * view model.
 */
package app.order.confirm

import analytics.trackScreen
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.PersonalDataBinding
import app.order.confirm.CheckoutViewModel.Command
import app.order.confirm.CheckoutViewModel.Effect
import app.personaldata.toDisplayText
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import order.model.OrderInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class ConfirmShippingFragment : BaseFragment(R.layout.fragment_confirm_shipping) {

    override val viewModel by viewModel<CheckoutViewModel>()

    override val binding by viewBinding { fragment: Fragment ->
        PersonalDataBinding.bind(fragment.requireView())
    }

    /**
     * The OrderInfo argument is read under this exact key, so whoever opens this screen must store
     * it under the same key.
     */
    private val orderInfo: OrderInfo by extra("ConfirmDetailsFragment.args_parameters")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress label is formatted with "90", and its first 11 characters (indices 0 to 10)
        // are colored green. The formatted text must be at least 11 characters long for the span
        // to be valid.
        val progressText = SpannableString(
            stringProvider.getFormattedString(
                arrayOf("90"),
                R.string.order_progress_percent
            )
        ).apply {
            setSpan(
                ForegroundColorSpan(colorProvider.getColor(R.color.green)),
                0,
                11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.toolbar.progressText.text = progressText
        binding.toolbar.progressText.isVisible = true
        binding.tvTitle.text = stringProvider.getString(R.string.order_confirm_your_details)
        binding.tvEditPersonalData.isVisible = true
        binding.tvPersonalData.isVisible = true
        binding.tvAddressLabel.isVisible = true
        binding.tvDataLabel.isVisible = true
        // A missing personal data or address shows an empty text rather than leaving the layout's
        // default.
        binding.tvPersonalData.text = orderInfo.personalData?.toDisplayText() ?: ""
        binding.tvAddress.text = orderInfo.shippingAddress?.formatAddress() ?: ""
        binding.tvChange.text = getString(R.string.common_edit)
        binding.btnConfirm.text = getString(R.string.order_confirm_details)

        with(binding.toolbar) {
            // Back pops this fragment from the parent's back stack directly, without sending any
            // event to the view model.
            backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        }
        binding.tvEditPersonalData.setOnClickListener { viewModel.handleEvent(CheckoutViewModel.ViewEvent.EditDataClicked) }
        binding.tvChange.setOnClickListener { viewModel.handleEvent(CheckoutViewModel.ViewEvent.EditAddressClicked) }
        binding.btnConfirm.setOnClickListener { viewModel.handleEvent(CheckoutViewModel.ViewEvent.ConfirmClicked) }
        // This is sent only after every listener is set, so anything the view model emits in reply
        // finds a wired screen.
        viewModel.handleEvent(CheckoutViewModel.ViewEvent.OrderInfoLoaded(orderInfo))
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        // ShowName and ShowAddress each replace one text, and ShowSummary replaces both. Any other
        // action type matches no branch and is ignored.
        when (action) {
            is Effect.ShowName -> binding.tvPersonalData.text =
                action.name

            is Effect.ShowAddress -> binding.tvAddress.text =
                action.address

            is Effect.ShowSummary -> {
                binding.tvAddress.text = action.address
                binding.tvPersonalData.text = action.name
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is Command.OpenDataEditor -> {
                // The callback runs when the data editor returns new personal data, and it feeds
                // that data back as a DataChanged event.
                val screen = screenList.personalDataScreen(effect.orderInfo, true) { newPersonalData ->
                    viewModel.handleEvent(CheckoutViewModel.ViewEvent.DataChanged(newPersonalData))
                }
                router.navigateTo(screen)
            }

            is Command.ShowErrorDialog -> showErrorDialog(
                title = effect.title,
                subtitle = effect.message,
                positiveTextRes = effect.buttonLabelRes,
            )

            is Command.ShowError -> {
                // Whatever the view model passes as retryFunction becomes the dialog's positive
                // action.
                showErrorDialog(subtitle = effect.errorMessage, positiveListener = effect.retryFunction)
            }

            is Command.OrderUpdated -> {
                // Once the order is updated, the flow continues to the direct debit screen with
                // the updated OrderInfo.
                router.navigateTo(screenList.directDebitScreen(effect.orderInfo))
            }

            is Command.OpenAddressEditor -> router.navigateTo(
                screenList.selectAddress(
                    effect.orderInfo
                ) { newAddress ->
                    viewModel.handleEvent(CheckoutViewModel.ViewEvent.AddressChanged(newAddress))
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from an editor records the screen view again.
        trackScreen(Screen.SCREEN_PERSONAL_DATA_CONFIRMATION)
    }

    companion object {
    }
}
