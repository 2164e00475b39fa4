/*
 * Shows the shipping confirmation screen for the orders passed in its arguments. It forwards user
 * input to ConfirmShippingViewModel as events and draws what comes back: PersonalDataUpdated
 * actions fill the address and personal data texts, and view effects open error dialogs or
 * navigate. onViewCreated starts the customer load with LoadOrders and wires three debounced click
 * listeners. The isAdditionalSim flag decides which rows show, whether back works, and where
 * checkout leads. The address picker reports its choice through addressHandler, which sends it
 * back as an UpdateAddress event.
 */
package app.alert.address

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.address.AddressParams
import app.alert.address.ConfirmShippingViewModel.ViewAction.PersonalDataUpdated
import app.alert.address.ConfirmShippingViewModel.ViewEffect.NavigateToCheckout
import app.alert.address.ConfirmShippingViewModel.ViewEffect.NavigateToOrder
import app.alert.address.ConfirmShippingViewModel.ViewEffect.ShowAddressTooLongError
import app.alert.address.ConfirmShippingViewModel.ViewEffect.ShowError
import app.alert.address.ConfirmShippingViewModel.ViewEvent
import app.alert.address.ConfirmShippingViewModel.ViewEvent.ConfirmOrder
import app.alert.address.ConfirmShippingViewModel.ViewEvent.EditPersonalData
import app.alert.address.ConfirmShippingViewModel.ViewEvent.LoadOrders
import app.device.DeviceInfo
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.PersonalDataBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class ConfirmShippingFragment: BaseFragment(R.layout.fragment_confirm_shipping) {

    override val viewModel by viewModel<ConfirmShippingViewModel>()

    override val binding: PersonalDataBinding by viewBinding { fragment: Fragment -> PersonalDataBinding.bind(fragment.requireView()) }

    /**
     * Read on first use, in onViewCreated. Missing arguments, or a value of another type, throw
     * IllegalArgumentException, so the fragment must be created with ConfirmShippingParams under
     * ARGS_PARAMETERS.
     */
    private val params by lazy {
        arguments?.get(ARGS_PARAMETERS) as? ConfirmShippingParams
            ?: throw IllegalArgumentException("Extra with key \"$ARGS_PARAMETERS\" from type ${ConfirmShippingParams::class.java} was not found")
    }

    /**
     * Handed to the address picker in NavigateToOrder. The picked address goes back to the view
     * model as UpdateAddress, which saves it and posts a new PersonalDataUpdated.
     */
    private val addressHandler: (AddressParams) -> Unit = { updatedAddress ->
        viewModel.handleEvent(ViewEvent.UpdateAddress(updatedAddress))
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is PersonalDataUpdated -> {
                binding.tvAddress.text = action.addressParams.formatAddress()
                binding.tvPersonalData.text = action.personalData
                // tvChange is made invisible in onViewCreated and is only revealed here, once
                // there is personal data to show; the edit prompt is hidden at the same time.
                if (action.personalData.isNotEmpty()) {
                    binding.tvChange.isVisible = true
                    binding.tvEditPersonalData.isGone = true
                }
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ShowError -> showErrorDialog(subtitle = effect.errorMessage, positiveListener = effect.retryFunction)
            is ShowAddressTooLongError -> showErrorDialog(title = effect.title, subtitle = effect.subTitle, positiveTextRes = effect.buttonRes)
            is NavigateToOrder -> router.navigateTo(screenList.selectAddress(effect.order, addressHandler))
            is NavigateToCheckout -> if (params.isAdditionalSim) {
                router.navigateTo(screenList.finalOrderSummaryScreen(true, true, false, effect.order))
            } else {
                router.navigateTo(screenList.checkoutScreen(effect.order))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        DeviceInfo.trackScreen(this, Screen.SCREEN_SHIPPING_CONFIRMATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model fetches the customer only while it still holds the empty customer, so a
        // recreated view does not refetch.
        viewModel.handleEvent(LoadOrders(params.orderList))

        // Clicks within 750 ms of the previous one are ignored
        var lastChange = 0L
        binding.tvChange.setOnClickListener {
            // Each listener keeps its own timestamp. With a click accepted at t=10000, one at
            // t=10500 is dropped (500 ≤ 750) and one at t=10800 goes through (800 > 750).
            if (System.currentTimeMillis() - lastChange > 750L) {
                lastChange = System.currentTimeMillis()
                viewModel.handleEvent(EditPersonalData(params.orderList))
            }
        }

        var lastConfirm = 0L
        binding.btnConfirm.setOnClickListener {
            if (System.currentTimeMillis() - lastConfirm > 750L) {
                lastConfirm = System.currentTimeMillis()
                viewModel.handleEvent(ConfirmOrder(params.orderList))
            }
        }

        var lastBack = 0L
        binding.toolbar.backButton.setOnClickListener {
            if (System.currentTimeMillis() - lastBack > 750L) {
                lastBack = System.currentTimeMillis()
                onBackPressed()
            }
        }

        // Personal data rows are hidden for an additional SIM, and the toolbar back button is
        // shown only then.
        binding.apply {
            tvChange.isInvisible = true
            tvAddressLabel.isVisible = true
            tvPersonalData.isVisible = !params.isAdditionalSim
            tvDataLabel.isVisible = !params.isAdditionalSim
            tvTitle.text = getString(R.string.order_confirm_your_details)
            toolbar.backButton.isVisible = params.isAdditionalSim
        }
    }

    override fun onBackPressed() {
        // Back is passed to the base only for an additional SIM; otherwise this override does
        // nothing and the user stays on the screen.
        if (params.isAdditionalSim) {
            super.onBackPressed()
        } else return
    }

    companion object {
        private const val ARGS_PARAMETERS = "ConfirmShippingFragment.args_parameters"
    }

}
