/*
 * Collects a shipping address on one screen of the order flow. Each of the five text fields
 * reports its full text to the shared AddressViewModel through its own watcher class. The view
 * model answers through observeViewAction with validity or a filled-in address, and through
 * observeViewEffects with navigation or an error. The OrderInfo from the arguments is handed to
 * the view model once the view exists. Its shippingAddress decides whether a finished address goes
 * back or forward.
 */
package app.address

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import analytics.trackScreen
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.showKeyboardDelayed
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.FragmentAddressEmailFlowBinding
import dialog.showErrorDialog
import order.model.OrderInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class AddressEmailFlowFragment : BaseFragment(R.layout.fragment_address_email_flow) {

    override val viewModel: AddressViewModel by viewModel()
    override val binding: FragmentAddressEmailFlowBinding by viewBinding(FragmentAddressEmailFlowBinding::bind)

    /**
     * Read once on first access. Throws IllegalArgumentException when the argument bundle is
     * absent or holds no OrderInfo under the key, so the fragment cannot run without one;
     * onViewCreated touches it first.
     */
    val args: OrderInfo by lazy {
        val key = "AddressEmailFlowFragment.args_parameters"
        val parameters = arguments?.get(key)
        if (parameters !is OrderInfo) {
            throw IllegalArgumentException(
                "Extra with key \"$key\" from type ${OrderInfo::class.java.name} was not found"
            )
        }
        parameters
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is AddressViewModel.Effect.ValidityChanged -> {
                // isGone removes the Next button completely, so it cannot be tapped while the view
                // model reports the address invalid.
                binding.btnNext.isGone = !action.valid
            }

            is AddressViewModel.Effect.AddressUpdated -> {
                // Each setText fires the watcher attached to that field in onViewCreated, so the
                // view model receives these same values back as change events.
                binding.etStreetName.setText(action.streetName)
                binding.etStreetNumber.setText(action.streetNumber)
                binding.etStreetBox.setText(action.streetBox)
                binding.etZipCode.setText(action.zipBox)
                binding.etCity.setText(action.city)
                binding.btnNext.isGone = !action.valid
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is AddressViewModel.Navigation.ToPaymentMethod -> {
                // A non-null shippingAddress means the order already had an address and this
                // screen is editing it, so the new details go back to the previous screen under
                // ADDRESS_FRAGMENT_RESULT_KEY. Otherwise the flow moves forward to checkout with a
                // copy of the order that carries the new address.
                val shippingAddress = args.shippingAddress
                if (shippingAddress != null) {
                    router.sendResult(effect.details, ADDRESS_FRAGMENT_RESULT_KEY)
                    router.navigateBack()
                } else {
                    router.navigateTo(screenList.checkoutScreen(args.copy(shippingAddress = effect.details)))
                }
            }
            is AddressViewModel.Navigation.ToExtraSim -> {
                // Extra SIM details always return to the caller under the same result key instead
                // of moving forward.
                router.sendResult(effect.details, ADDRESS_FRAGMENT_RESULT_KEY)
                router.navigateBack()
            }
            is AddressViewModel.Navigation.ErrorMessage -> {
                // Confirming the error dialog puts focus back on the street name field and reopens
                // the keyboard.
                showErrorDialog(
                    title = effect.title,
                    subtitle = effect.message,
                    positiveTextRes = effect.okTextRes,
                    positiveListener = { binding.etStreetName.apply { requestFocus(); showKeyboardDelayed() } }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs this screen again.
        trackScreen(Screen.SCREEN_ENTER_ADDRESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the order to the view model before any field listener is attached.
        viewModel.onUiEvent(AddressViewModel.UiEvent.OrderInfoLoaded(args))

        binding.apply {
            tvProgress.isVisible = true
            val progress = getString(R.string.order_progress_percent, "68")
            val spannable = SpannableString(progress)
            // Highlights the leading part of the progress text
            spannable.setSpan(
                ForegroundColorSpan(colorProvider.getColor(R.color.green)), 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvProgress.text = spannable
            // Each listener keeps this fragment and reaches its router, viewModel or args only
            // when it fires.
            ivBackButton.setOnClickListener(BackClickListener(this@AddressEmailFlowFragment))
            btnNext.setOnClickListener(NextClickListener(this@AddressEmailFlowFragment))
            etStreetName.addTextChangedListener(StreetNameWatcher(this@AddressEmailFlowFragment))
            etStreetNumber.addTextChangedListener(StreetNumberWatcher(this@AddressEmailFlowFragment))
            etStreetBox.addTextChangedListener(StreetBoxWatcher(this@AddressEmailFlowFragment))
            etZipCode.addTextChangedListener(ZipCodeWatcher(this@AddressEmailFlowFragment))
            etCity.addTextChangedListener(CityWatcher(this@AddressEmailFlowFragment))
            etStreetName.apply {
                requestFocus()
                showKeyboardDelayed()
            }
            // The bottom view's height is zero until it is measured, so the offset is set after
            // the scroll view's layout pass.
            nsvContent.doOnLayout {
                binding.nsvContent.offset = binding.sBottom.height
            }
        }
    }

    companion object {
        /**
         * Result key used by both sendResult calls; the screen receiving the result must listen on
         * this same string.
         */
        const val ADDRESS_FRAGMENT_RESULT_KEY = "address_fragment_result_key"
    }
}
