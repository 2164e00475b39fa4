/*
 * Shows the final summary of a SIM order before it is submitted, and reacts to what its view model
 * reports. Four required values are read lazily from the fragment arguments, and one of them, the
 * order, is handed to the view model when it is created. onViewCreated binds the static views and
 * listeners, then sends Init, which starts the view model. From then on the view model drives the
 * screen: view actions render the price summary and the promo-code field, and view effects open
 * dialogs or navigate away. Pending-status checking is paused and resumed with the fragment's
 * lifecycle, so it runs only while the screen is in the foreground.
 */
package app.order.screen

import screen.Screen as AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.order.confirm.ConfirmEmailParameters
import app.order.confirm.ConfirmNavigationKey
import app.personaldata.toDisplayText
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.binding.FinalOrderSummaryBinding
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import app.ui.ext.Formatters
import app.ui.spacing.addSpacing
import be.undo.app.R
import com.ralrolix.undo.brandbook.promocode.PromoCodeView.PromoState.AppliedPromo
import com.ralrolix.undo.brandbook.promocode.PromoCodeView.PromoState.EntryPromoState.EmptyPromo.Companion.EMPTY
import com.ralrolix.undo.brandbook.promocode.PromoCodeView.PromoState.EntryPromoState.ErrorPromo
import com.ralrolix.undo.brandbook.promocode.PromoCodeView.PromoState.EntryPromoState.FilledPromo.Companion.FILLED
import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice
import dialog.showErrorDialog
import analytics.trackScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import order.model.OrderInfo
import orderplaced.OrderPlacedParams
import orderplaced.OrderPlacedType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FinalOrderSummaryFragment : BaseFragment(R.layout.fragment_final_order_summary) {

    override val binding by viewBinding(FinalOrderSummaryBinding::bind)

    /**
     * Read on first access, so the arguments must already be set by then. A missing key, or a
     * value that is not a Boolean, throws IllegalArgumentException instead of falling back to a
     * default. This flag changes the layout, the back behaviour, navigation and the prepayment
     * rule.
     */
    private val isAdditionalSim by lazy {
        val consentPrivacyPolicy = "FinalOrderSummaryFragment.args_parameters.is_additional_sim"
        arguments?.get(consentPrivacyPolicy) as? Boolean ?: throw IllegalArgumentException(
            "Extra with key " +
                    "\"${consentPrivacyPolicy}\" from type ${Boolean::class.javaObjectType} was not found"
        )
    }

    /**
     * Required in the same way. It is forwarded to Init and to the prepayment and order-confirmed
     * screens.
     */
    private val isEmailVerified by lazy {
        val isEmailVerified = "FinalOrderSummaryFragment.args_parameters.is_email_verified"
        arguments?.get(isEmailVerified) as? Boolean ?: throw IllegalArgumentException(
            "Extra with key " +
                    "\"${isEmailVerified}\" from type ${Boolean::class.javaObjectType} was not found"
        )
    }

    /**
     * Required in the same way, and used only for the Init event.
     */
    private val hasPendingStatus by lazy {
        val hasPendingStatusKey =
            "FinalOrderSummaryFragment.args_parameters.is_any_order_product_has_pending_status"
        arguments?.get(hasPendingStatusKey) as? Boolean ?: throw IllegalArgumentException(
            "Extra with key " +
                    "\"${hasPendingStatusKey}\" from type ${Boolean::class.javaObjectType} was not found"
        )
    }

    /**
     * Must be readable before the view model exists, because the view model factory below passes
     * it as a parameter. Touching viewModel without this argument therefore throws.
     */
    private val orderInfo by lazy {
        val key = "FinalOrderSummaryFragment.args_parameters.order_info"
        arguments?.get(key) as? OrderInfo ?: throw IllegalArgumentException(
            "Extra with key " +
                    "\"${key}\" from type ${OrderInfo::class.java} was not found"
        )
    }

    /**
     * Koin resolves the view model with orderInfo as its injected parameter.
     */
    override val viewModel: FinalOrderSummaryViewModel by viewModel {
        parametersOf(orderInfo)
    }

    /**
     * Built once and attached in onViewCreated. It starts with no items, and each ShowSummary
     * action replaces its items.
     */
    private val summaryAdapter by lazy {
        createAdapter(emptyList(), SimAdapterFactory, SimListBinder(this))
    }

    /**
     * Only a YES choice sends CancelOrderClickedEvent to the view model. Any other choice leaves
     * the order untouched.
     */
    fun showCancelOrderDialog() {
        router.showDialog(
            screenList.actionBottomSheet(
                title = getString(R.string.final_order_summary_cancel_order_dialog_title),
                description = getString(R.string.final_order_summary_cancel_order_dialog_description),
                availabilityLabel = getString(R.string.bottom_sheet_no_text),
                primaryActionText = getString(R.string.bottom_sheet_yes_text)
            ) { _, choice ->
                when (choice) {
                    Choice.YES -> viewModel.handleViewEvent(CancelOrderClickedEvent)
                    else -> Unit
                }
            }
        )
    }

    /**
     * Each branch sets view state outright instead of adding to it, so a repeated action redraws
     * the same screen.
     */
    override fun observeViewAction(action: ViewAction) {
        when (action) {
            is ShowSummary -> {
                binding.rvOrderSummary.setRecyclerItems(action.summary)
                // The shipping group is hidden when there is no shipping price.
                binding.gShipping.isVisible = action.shippingPrice != null
                binding.tvShippingPrice.text =
                    getString(
                        R.string.top_up_balance_format_text,
                        action.shippingPrice?.let { Formatters.formatPrice(it) }
                    )
                // Formatted once and reused for both the total label and the prepayment button
                // text.
                val formatTotalPrice = Formatters.formatPrice(action.totalPrice)
                binding.tvTotalPrice.text =
                    getString(R.string.top_up_balance_format_text, formatTotalPrice)
                // In prepayment mode the confirm button shows the total to pay. Otherwise it shows
                // a plain confirm label and a note saying that no payment is needed now.
                if (action.isPrepayment) {
                    binding.btnConfirm.text =
                        getString(R.string.final_order_summary_confirm_and_pay, formatTotalPrice)
                    binding.tvDontNeedToPay.text = getString(R.string.final_order_summary_prepay)
                } else {
                    binding.btnConfirm.text = getString(R.string.final_order_summary_confirm)
                    binding.tvDontNeedToPay.text =
                        getString(R.string.final_order_summary_dont_need_to_pay)
                }
            }
            ShowClearPromoState -> {
                binding.vPromoCode.updateState(EMPTY)
            }
            ShowFillPromoState -> {
                binding.vPromoCode.updateState(FILLED)
            }
            is ShowErrorPromoState -> {
                binding.vPromoCode.updateState(ErrorPromo(promoName = action.promoName))
            }
            is ShowAppliedPromoState -> {
                binding.vPromoCode.updateState(AppliedPromo(action.promoName, action.promoDescription))
            }
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        // Handled before the when and returned from, so the when never has to cover it. When
        // cancelable is true, back also runs onAction. When it is false, back gets no listener.
        if (effect is ShowErrorDialog) {
            showErrorDialog(
                positiveListener = effect.onAction,
                backListener = when (effect.cancelable) {
                    true -> effect.onAction
                    false -> null
                }
            )
            return
        }
        when (effect) {
            // Only resource ids are passed here, and no listener.
            PaymentDeclinedEvent -> {
                showErrorDialog(
                    titleRes = R.string.final_order_summary_payment_error_title,
                    subtitleRes = R.string.final_order_summary_payment_error_description,
                    positiveTextRes = R.string.final_order_summary_payment_error_try_again
                )
            }
            is GoToAvailableOffersScreen -> {
                // replaceScreen removes this screen, so back does not return to the summary.
                router.replaceScreen(
                    screenList.offersScreen(effect.isRegisteredViaItsMe, null, null, isAdditionalSim)
                )
            }
            is GoToPayPrepaymentWebView -> {
                router.navigateTo(
                    screenList.prepaymentScreen(
                        invoiceSecret = effect.invoiceSecret,
                        isEmailVerified = isEmailVerified,
                        orderInfo = effect.orderInfo
                    )
                )
            }
            // Replaced for the same reason: after a cancel, back must not reopen the summary.
            GoToMainScreen -> {
                router.replaceScreen(screenList.homeTabScreen())
            }
            is GoToEmailConfirmation -> {
                router.navigateTo(
                    screenList.confirmEmailScreen(
                        ConfirmEmailParameters(ConfirmNavigationKey.OrderInfoKey(effect.orderInfo))
                    )
                )
            }
            is GoToOrderIsConfirmed -> {
                router.navigateTo(
                    screenList.orderConfirmedScreen(
                        orderInfo = effect.orderInfo,
                        isEmailVerified = isEmailVerified
                    )
                )
            }
            is GoToOrderIsPlaced -> {
                // Example for another SIM: orders with shipping and without shipping set both
                // flags. If every order has shipping, only isPSimInOrder is true. An empty list
                // leaves both flags false.
                val order = effect.orderInfo
                // For a main SIM the placed screen shows postal delivery when the order has
                // shipping and porting when a port-in is present.
                // For one more SIM it tells which kinds of SIM the order holds.
                router.navigateTo(
                    screenList.orderPlacedScreen(
                        OrderPlacedParams(
                            orderPlacedType = if (isAdditionalSim) OrderPlacedType.AdditionalSim(
                                isPSimInOrder = effect.orders.any { it.shipping != null },
                                isESimInOrder = effect.orders.any { it.shipping == null }
                            ) else OrderPlacedType.MainSim(
                                isPhysicalSim = order.shipping != null,
                                isPortedNumber = order.portIn != null
                            ),
                            orderInfo = order
                        )
                    )
                )
            }
        }
    }

    /**
     * Another SIM just goes back. A main SIM first asks for confirmation through the cancel
     * dialog.
     */
    override fun onBackPressed() {
        when {
            isAdditionalSim -> router.navigateBack()
            !isAdditionalSim -> showCancelOrderDialog()
        }
    }

    /**
     * Pausing runs before super.onPause and resuming runs after super.onResume, so checking stops
     * on every pause and restarts on every resume.
     */
    override fun onPause() {
        viewModel.handleViewEvent(PauseOrderProductPendingStatusChecking)
        changeNavigationBarColorToDefault()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleViewEvent(ResumeOrderProductPendingStatusChecking)
        changeNavigationBarColor(android.R.color.transparent)
        // Runs on every resume, so returning to this screen logs it again.
        trackScreen(AnalyticsScreen.SCREEN_FINAL_ORDER_SUMMARY)
    }

    /**
     * Views, adapter and listeners are set up first, and Init is sent last. That way anything the
     * view model emits in response finds a ready screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivBackButton.isVisible = isAdditionalSim
            ivLogo.isVisible = !isAdditionalSim
            // Example: for another SIM the top padding is 0. For a main SIM it is size_18
            // converted to pixels.
            val padding = if (isAdditionalSim) 0 else resources.getDimensionPixelSize(R.dimen.size_18)
            root.setPadding(
                abl.paddingLeft,
                padding,
                abl.paddingLeft,
                abl.paddingBottom
            )
            rvOrderSummary.adapter = summaryAdapter
            rvOrderSummary.addSpacing(R.dimen.size_0, R.dimen.size_40)
            gPersonalData.isVisible = !isAdditionalSim
            // A null personal data or shipping address shows an empty text instead of failing.
            tvPersonalData.text = orderInfo.personalData?.toDisplayText().orEmpty()
            tvShippingAddress.text =
                orderInfo.shippingAddress?.formatAddress().orEmpty()
            // The terms link and the consumer-information link are both applied to the same label,
            // in this order.
            mtvTermsAgreement.linkText(
                beforeLinkText = getString(R.string.final_order_summary_terms_and_conditions_before_link),
                linkText = getString(R.string.final_order_summary_terms_and_conditions_link),
                afterLinkText = getString(R.string.final_order_summary_terms_and_conditions_link_text)
            )
            mtvTermsAgreement.linkTextWithSuffix(
                beforeLinkText = getString(R.string.final_order_summary_consumer_information_before_link),
                linkText = getString(R.string.final_order_summary_consumer_information_link),
                afterLinkText = getString(R.string.final_order_summary_consumer_information_link_text),
                suffixText = getString(R.string.final_order_summary_consumer_information_after_link),
                removeUnderline = false
            )
            cSubscribeToNewsletter.isVisible = !isAdditionalSim
            mtvSubscribeToNewsletter.isVisible = !isAdditionalSim
            mtvSubscribeToNewsletter.text =
                getString(R.string.final_order_summary_subscribe_to_newsletter)
            // The privacy-policy link and the contract-summary link are both applied to the same
            // label, in this order.
            mtvPrivacyPolicyAgreement.linkText(
                beforeLinkText = getString(R.string.final_order_summary_privacy_policy_before_link),
                linkText = getString(R.string.final_order_summary_privacy_policy_link),
                afterLinkText = getString(R.string.final_order_summary_privacy_policy_link_text)
            )
            mtvPrivacyPolicyAgreement.linkText(
                beforeLinkText = getString(R.string.final_order_summary_contract_summary_before_link),
                linkText = getString(R.string.final_order_summary_contract_summary_link),
                afterLinkText = getString(R.string.final_order_summary_contract_summary_link_text)
            )
            tvCancelOrder.setOnClickListener(
                ContinueClickListener(this@FinalOrderSummaryFragment)
            )
            ivBackButton.setOnClickListener(NavigateClickListener(this@FinalOrderSummaryFragment))
            btnConfirm.setOnClickListener(SubmitOrderClickListener(this@FinalOrderSummaryFragment, binding))
            // One listener instance serves both consent checkboxes. It holds the binding, so it
            // can read either checkbox whichever one changed.
            ConsentCheckedListener(binding).let {
                cTermsAgreement.setOnCheckedChangeListener(it)
                cPrivacyPolicyAgreement.setOnCheckedChangeListener(it)
            }
            vPromoCode.setOnTryingToApplyPromoListener(PromoCodeListener(this@FinalOrderSummaryFragment))
        }
        // Example: a main SIM that is not isRegisteredViaItsMe and has no port-in is a prepayment.
        // Another SIM, an isRegisteredViaItsMe order, or any port-in gives false.
        viewModel.handleViewEvent(
            Init(
                isAdditionalSim = isAdditionalSim,
                isEmailVerified = isEmailVerified,
                isAnyOrderProductsHasPendingStatus = hasPendingStatus,
                isPrepayment = !isAdditionalSim && !orderInfo.isRegisteredViaItsMe && orderInfo.portIn == null,
                orderInfo = orderInfo
            )
        )
    }

    companion object
}
