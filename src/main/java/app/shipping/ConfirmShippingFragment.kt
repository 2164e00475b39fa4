/*
 * Screen that shows the shipping address for a SIM order and lets the user change it or confirm
 * it. onViewCreated sets up the texts and wires three debounced listeners, then sends ViewCreated.
 * After that, user taps become view-model events. The view model answers through
 * observeViewAction, which draws the address, and observeViewEffects, which opens the
 * change-address or confirmation screen or shows error dialogs. A chosen address comes back
 * through addressSelectedHandler as an AddressChanged event. The confirmation result decides
 * between a success screen and a cleared return to home. msisdn, simUuid and reason come from the
 * fragment arguments and are passed on to the confirmation and success screens.
 */
package app.shipping

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.address.AddressParams
import app.device.DeviceInfo
import dialog.showErrorDialog
import screen.Screen
import app.sim2.BrineLorCompleted
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.core.models.results.BottomSheetResult
import com.ralrolix.undo.databinding.FragmentConfirmShippingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmShippingFragment : BaseFragment(R.layout.fragment_confirm_shipping) {

    companion object {
        /**
         * All three argument keys share this prefix, so whoever builds the arguments must use
         * exactly these composed strings.
         */
        private const val sim_swap_params = "BrineLorChangeAddressFragment.args_parameters"
        private const val msisdn_extra = "${sim_swap_params}.msisdn"
        private const val sim_uuid_extra = "${sim_swap_params}.sim_uuid"
        private const val reason_extra = "${sim_swap_params}.reason"
    }

    /**
     * Passed to the change-address screen as its callback. The chosen address is not applied here;
     * it goes back to the view model as AddressChanged.
     */
    private val addressSelectedHandler: (AddressParams) -> Unit = { address ->
        viewModel.onEvent(AddressChanged(address))
    }

    /**
     * Read from the fragment arguments under msisdn_extra and typed as a non-null String.
     */
    private val msisdn: String by argument(msisdn_extra)
    private val simUuid: String by argument(sim_uuid_extra)
    private val reason: String by argument(reason_extra)

    /**
     * Resolved through Koin's viewModel() delegate.
     */
    override val viewModel: ConfirmShippingViewModel by viewModel()

    /**
     * Bound from requireView, so it is only usable while the view exists.
     */
    override val binding: FragmentConfirmShippingBinding by viewBinding { fragment: Fragment ->
        FragmentConfirmShippingBinding.bind(fragment.requireView())
    }

    /**
     * Any action other than ShowCustomerAddress falls through the when and is ignored.
     */
    override fun observeViewAction(viewAction: BaseViewModel.ViewAction) {
        when (viewAction) {

            is ShowCustomerAddress -> binding.tvAddress.text = viewAction.address.formatAddress()
        }
    }

    /**
     * The when has no else, so an effect type not listed here is ignored.
     */
    override fun observeViewEffects(viewEffect: BaseViewModel.ViewEffect) {
        when (viewEffect) {

            is NavigateToChangeAddress -> {
                router.navigateTo(
                    screenList.changeAddress(
                        viewEffect.currentShippingAddress,
                        addressSelectedHandler
                    )
                )
            }

            is ShowBrineLorConfirmation -> {

                // Opens the confirmation screen for a result. The callback's first parameter is
                // ignored and only the choice decides where to go next.
                router.navigateForResult(
                    screenList.brineLorConfirmation(
                        msisdn = msisdn,
                        simUuid = simUuid,
                        showSimRemovalVideoTip = false,
                        reason = reason,
                        callback = { _, choice ->

                            when (choice) {

                                // Only YES leads to the success screen. simUuid goes along inside
                                // BrineLorCompleted.
                                BottomSheetResult.Choice.YES -> {

                                    val subtitle = stringProvider.getString(R.string.sim_swap_success)
                                    val title = stringProvider.getString(R.string.sim_swap_success_ordering_psim_title)
                                    val buttonText = stringProvider.getString(R.string.sim_swap_success_ok)

                                    router.navigateTo(
                                        screenList.brineLorSuccess(
                                            title = subtitle,
                                            subTitle = title,
                                            buttonText = buttonText,
                                            completed = BrineLorCompleted(simUuid = simUuid)
                                        )
                                    )
                                }

                                else -> {
                                    // Any choice other than YES clears the back stack and shows
                                    // home, so the user cannot go back to this screen.
                                    router.clearAndNavigate(screenList.homeScreen())
                                }
                            }
                        }
                    )
                )

            }

            is ShowError -> {
                // Generic error dialog whose retry runs the function the view model put in the
                // effect.
                showErrorDialog(retry = viewEffect.retryFunction)
            }

            is ShowAddressTooLongError -> {
                // buttonRes is a string resource id, and it defaults to R.string.common_ok when
                // the effect does not set it.
                showErrorDialog(
                    title = viewEffect.title,
                    subTitle = viewEffect.subTitle,
                    buttonText = viewEffect.buttonRes
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the change-address screen tracks this screen
        // again.
        DeviceInfo.trackScreen(this, Screen.SCREEN_SHIPPING_CONFIRMATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // The layout also has personal-data sections, and only the address part is shown here.
            tvAddressLabel.visibility = View.VISIBLE
            tvPersonalData.visibility = View.GONE
            tvDataLabel.visibility = View.GONE

            tvTitle.text = "${getString(R.string.order_confirm_shipping_details)}"

            tvChange.text = getString(R.string.sim_swap_change)

            // All three listeners hold this fragment and reach its viewModel or router only when a
            // tap happens.
            tvChange.setOnClickListener(ChangeAddressClickListener(this@ConfirmShippingFragment))

            btnConfirm.setOnClickListener(ConfirmClickListener(this@ConfirmShippingFragment))

            toolbar.ivBackButton.setOnClickListener(BackClickListener(this@ConfirmShippingFragment))
        }

        // Sent last, after the texts and listeners are set, so whatever the view model sends back
        // finds a ready view.
        viewModel.onEvent(ViewCreated)

    }
}
