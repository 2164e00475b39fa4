/*
 * Shows a chosen tariff offer and lets the user configure its SIM order: SIM type (the first
 * toggle option is eSIM, the second physical), port-in number, SIM language, spending limit and
 * three add-on lists. onViewCreated fills the tariff card from the OfferDetailsParams argument,
 * attaches adapters and listeners, and only then sends OfferClicked to SimOrderViewModel. The view
 * model replies through observeViewAction, which updates views in place, and observeViewEffects,
 * which opens sheets, dialogs and screens. offerParams and isTablet are computed once, on first
 * use, and read by almost every method.
 */
package app.order2

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.accountsettings.TextUtils2
import app.binding.AddonItemBinding
import app.binding.FragmentOfferDetailsBinding
import app.esim.compatibility.EsimCompatibilityParameters
import app.order2.SimOrderViewModel.OrderAction
import app.order2.SimOrderViewModel.OrderNavigation
import app.order2.SimOrderViewModel.OrderUiEvent
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import app.ui.ext.Formatters.formatPrice
import app.ui.ext.isEsimEnabled
import app.ui.spacing.addSpacing
import analytics.trackScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import be.undo.app.R
import dialog.showErrorDialog
import order.model.OfferDetailsParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import screen.Screen

class OfferDetailsFragment : BaseFragment(R.layout.fragment_offer_details) {
    override val binding: FragmentOfferDetailsBinding by viewBinding { fragment: Fragment ->
        FragmentOfferDetailsBinding.bind(fragment.requireView())
    }
    /**
     * The view model is built with isAdditionalSim, so creating it reads offerParams. The
     * arguments must therefore already be set, or creation throws.
     */
    override val viewModel: SimOrderViewModel by viewModel {
        parametersOf(offerParams.isAdditionalSim)
    }

    /**
     * Throws IllegalArgumentException on first access when the arguments are null, the key is
     * absent, or the stored value has another type. Otherwise it returns the same instance on
     * every later read.
     */
    internal val offerParams by lazy {
        val value = arguments?.get("OfferDetailsFragment.args_parameters")
        if (value !is OfferDetailsParams) {
            throw IllegalArgumentException(
                "Extra with key \"OfferDetailsFragment.args_parameters\" from type " +
                    "${OfferDetailsParams::class.java} was not found"
            )
        }
        value
    }

    /**
     * Holds the result of isEsimEnabled, and the rest of the class treats it as whether eSIM can
     * be offered. requireContext means the first read must happen while the fragment is attached.
     */
    private val isTablet: Boolean by lazy {
        isEsimEnabled(requireContext())
    }
    private val simLanguageProvider by lazy { AddonListObserver(this) }
    private val spendingLimitProvider by lazy { AddonChangeObserver(this) }
    /**
     * All three adapters start with empty lists. Their items are replaced later through
     * setRecyclerItems when the view model sends summary or update actions.
     */
    private val addonsAdapter by lazy { createAdapter(emptyList(), AddonViewHolderFactory2, AddonItemBinder(this)) }
    private val offsetAddonsAdapter by lazy { createAdapter(emptyList(), AddonViewHolderFactory, SubscriptionBinder(this)) }
    private val forestAdapter by lazy { createAdapter(emptyList(), SubscriptionViewHolderFactory, AddonBinder(this)) }

    /**
     * Back is not handled locally. The view model receives OfferDetailsClicked and decides what
     * happens next through an effect.
     */
    override fun onBackPressed() {
        viewModel.handleViewEvent(OrderUiEvent.OfferDetailsClicked(offerParams.offer))
    }

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.SCREEN_TARIFF_DETAILS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            cvTariff.tariffNameText.text = getString(
                if (offerParams.offer.marked) R.string.gb_ast_format else R.string.gb_format,
                offerParams.offer.gb.toString()
            )
            cvTariff.tariffDescriptionText.text = TextUtils2.formatTariffDescription(this@OfferDetailsFragment, offerParams.offer.min, offerParams.offer.sms, offerParams.offer.kg)
            cvTariff.shortDescText.text = offerParams.offer.shortDesc
            cvTariff.tariffTagText.text = getString(
                R.string.extras_and_services_name_and_per_month_text,
                offerParams.offer.tariffName,
                formatPrice(offerParams.offer.tariffPrice)
            )

            // The initial text assumes eSIM only for a first SIM on an eSIM-capable device.
            // Because isEsim is then true only when isTablet is true, the eSIM branch of
            // updateSimDescription always shows the sustainable text here.
            updateSimDescription(!offerParams.isAdditionalSim && isTablet)

            addonsAdapter.also { adapter ->
                rvAddons.addSpacing(R.dimen.size_24, R.dimen.size_8)
                rvAddons.adapter = adapter
            }

            offsetAddonsAdapter.also { adapter ->
                rvOffsetAddons.addSpacing(R.dimen.size_24, R.dimen.size_8)
                rvOffsetAddons.adapter = adapter
            }

            forestAdapter.also { adapter ->
                rvForest.addSpacing(R.dimen.size_24, R.dimen.size_8)
                rvForest.adapter = adapter
            }

            // Only a first SIM gets the taller buttons. For an additional SIM the buttons keep
            // their layout heights.
            if (!offerParams.isAdditionalSim) {
                btnAddOneMore.minHeight = dimensionProvider.getDimensionPixelSize(R.dimen.size_80)
                btnContinue.minHeight = dimensionProvider.getDimensionPixelSize(R.dimen.size_80)
            }
        }

        with(binding) {
            // The listener is attached before the select calls below. Those calls pass
            // withListener = true, so the initial choice reaches the view model; reversing the
            // order would leave it silent.
            tSimType.setToggleChangedListener(ToggleHandler(this@OfferDetailsFragment))

            // An additional SIM keeps eSIM selectable but starts on physical. A first SIM starts
            // on eSIM only when eSIM is enabled; otherwise the eSIM option is disabled and
            // physical is forced.
            if (offerParams.isAdditionalSim) {
                tSimType.enableFirst()
                tSimType.selectSecond(withListener = true)
            } else {
                if (isTablet) {
                    tSimType.enableFirst()
                    tSimType.selectFirst(withListener = true)
                } else {
                    tSimType.disableFirst()
                    tSimType.selectSecond(withListener = true)
                }
            }

            tPortNumber.setToggleChangedListener(SwitchHandler(this@OfferDetailsFragment))

            ivBackButton.setOnClickListener(BackClickListener(this@OfferDetailsFragment))
            cvSimLanguage.setOnClickListener(TopUpClickListener(this@OfferDetailsFragment))
            cvSpendingLimit.setOnClickListener(RefreshClickListener(this@OfferDetailsFragment))
            ivAddonsInfo.setOnClickListener(PortfolioInfoClickListener(this@OfferDetailsFragment))
            ivForest.setOnClickListener(ForestInfoClickListener(this@OfferDetailsFragment))
            btnContinue.setOnClickListener(AccountClickListener(this@OfferDetailsFragment, this))
            vgOrderList.setOnClickListener(OfferActionClickListener(this@OfferDetailsFragment))
            btnAddOneMore.setOnClickListener(OfferSecondaryClickListener(this@OfferDetailsFragment))
        }

        // Sent last so that any reply from the view model finds the adapters, listeners and toggle
        // state already in place.
        viewModel.handleViewEvent(
            OrderUiEvent.OfferClicked(
                offerParams.offer,
                offerParams.currentOrderInfo,
                isTablet,
                offerParams.isRegisteredViaItsMe,
                offerParams.isEditing
            )
        )
    }

    override fun observeViewAction(action: ViewAction) {
        when (action) {
            is OrderAction.SimTypeUpdated -> {
                // The description switches to its eSIM wording whenever the selected SIM is not
                // physical.
                updateSimDescription(!action.isPhysicalSim)
            }
            is OrderAction.LanguageChanged -> {
                binding.tvSimLanguage.text = action.language
            }
            is OrderAction.LimitChanged -> {
                binding.tvSpendingLimit.text = action.limit
            }
            is OrderAction.OrderSummaryLoaded -> {
                with(binding) {
                    // The content stays hidden until the first summary arrives, which prevents the
                    // default toggle state from showing briefly.
                    nsContent.visibility = View.VISIBLE

                    // Restores the saved choices with the listener enabled, so the view model also
                    // receives them again as toggle events.
                    if (action.isPhysicalSim) {
                        tSimType.selectSecond(withListener = true)
                    } else {
                        tSimType.selectFirst(withListener = true)
                    }

                    if (action.isPortInEnabled) {
                        tPortNumber.selectSecond(withListener = true)
                    } else {
                        tPortNumber.selectFirst(withListener = true)
                    }

                    setPortNumberMask(action.portInNumber, action.isPortInEnabled)

                    tvSimLanguage.text = action.language
                    tvSpendingLimit.text = action.limit

                    rvAddons.setRecyclerItems(action.telecomAddons)
                    // Each add-on group is shown only when its list has items. An empty list hides
                    // the whole group, title included.
                    gAddons.isVisible = action.telecomAddons.isNotEmpty()

                    rvOffsetAddons.setRecyclerItems(action.offsetAddons)
                    gOffsetAddons.isVisible = action.offsetAddons.isNotEmpty()

                    rvForest.setRecyclerItems(action.forestSubscriptions)
                    gForest.isVisible = action.forestSubscriptions.isNotEmpty()

                    // The order summary uses the shipping flag here, while SimSelectionUpdated
                    // below passes isPhysicalSim into the same parameter.
                    updateOrderSummary(action.isShippingRequired, action.secondaryLimit, action.primaryLimit)
                }
            }
            is OrderAction.SimSelectionUpdated -> {
                updateOrderSummary(action.isPhysicalSim, action.secondaryLimit, action.primaryLimit)
            }
            is OrderAction.TelecomAddonsUpdated -> {
                binding.rvAddons.setRecyclerItems(action.telecomAddons)
                binding.gAddons.isVisible = action.telecomAddons.isNotEmpty()
            }
            is OrderAction.OffsetAddonsUpdated -> {
                binding.rvOffsetAddons.setRecyclerItems(action.offsetAddons)
                binding.gOffsetAddons.isVisible = action.offsetAddons.isNotEmpty()
            }
            is OrderAction.ForestSubscriptionsUpdated -> {
                binding.rvForest.setRecyclerItems(action.forestSubscriptions)
                binding.gForest.isVisible = action.forestSubscriptions.isNotEmpty()
            }
            is OrderAction.PortInStateUpdated -> {
                setPortNumberMask(action.portInNumber, action.isPortIn)
            }
            is OrderAction.SwitchToPhysicalSim -> {
                binding.tSimType.selectSecond(withListener = true)
            }
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            is OrderNavigation.OpenEsimCompatibilityDialog -> {
                // The callback receives the sheet's compatibility answer. When the device is
                // incompatible, the toggle is flipped back and SimTypeToggled(true) is sent; when
                // it is compatible, the toggle is left alone and SimTypeToggled(false) is sent.
                router.navigate(
                    screenList.esimCompatibilitySheet(
                        EsimCompatibilityParameters(effect.devices, true)
                    ) { _, isCompatible ->
                        if (!isCompatible) {
                            binding.tSimType.toggle()
                        }
                        viewModel.handleViewEvent(OrderUiEvent.SimTypeToggled(!isCompatible))
                    }
                )
            }
            is OrderNavigation.ShowLanguageList -> {
                // The picker screen is tracked before the sheet opens. Selections come back
                // through simLanguageProvider.
                trackScreen(Screen.SCREEN_SIM_LANG_PICKER)
                router.navigateTo(
                    screenList.fullHeightPickerSheet(
                        R.string.offers_sim_card_language,
                        effect.languages,
                        effect.selectedIndex,
                        simLanguageProvider
                    )
                )
            }
            is OrderNavigation.ShowSpendingLimits -> {
                // Same picker sheet as the language list, but with the limit options and an extra
                // info title and description.
                trackScreen(Screen.SCREEN_SPENDING_LIMIT_PICKER)
                router.navigateTo(
                    screenList.fullHeightPickerSheet(
                        R.string.offers_spending_limit_set,
                        effect.orders,
                        effect.selectedIndex,
                        spendingLimitProvider,
                        getString(R.string.offers_spending_limit_info_title),
                        getString(R.string.offers_spending_limit_info_description)
                    )
                )
            }
            is OrderNavigation.ShowConfirmation -> {
                // The error dialog is used for confirmations, and effect.onDismiss runs on its
                // positive action.
                showErrorDialog(subtitle = effect.message, positiveListener = effect.onDismiss)
            }
            is OrderNavigation.NavigateToOrderSummary -> {
                router.navigateTo(screenList.orderSummaryScreen())
            }
            is OrderNavigation.ShowSubscriptionList -> {
                router.navigateTo(screenList.confirmShippingScreen(effect.subscriptions, true))
            }
            is OrderNavigation.ShowPortInDialog -> {
                router.navigateTo(
                    screenList.portInScreen(effect.portInParams) {
                        // Port-in parameters edited on that screen are passed back to the view
                        // model rather than applied here.
                        viewModel.handleViewEvent(OrderUiEvent.PortInParamsChanged(it))
                    }
                )
            }
            is OrderNavigation.ShowOrderList -> {
                router.navigate(screenList.orderListSheet(offerParams.isRegisteredViaItsMe))
            }
            is OrderNavigation.ShowOfferDetails -> {
                // Uses newChain rather than navigateTo and passes the current editing flag and
                // order info, unlike AddNewSimCard, which opens a plain offers screen.
                router.newChain(
                    screenList.offersScreen(
                        offerParams.isRegisteredViaItsMe,
                        isAdditionalSim = offerParams.isAdditionalSim,
                        isEditing = offerParams.isEditing,
                        orderInfo = effect.subscription
                    )
                )
            }
            is OrderNavigation.AddNewSimCard -> {
                router.navigateTo(
                    screenList.offersScreen(
                        offerParams.isRegisteredViaItsMe,
                        isAdditionalSim = offerParams.isAdditionalSim
                    )
                )
            }
            is OrderNavigation.OfferSelectedNavigation -> {
                router.newChain(
                    screenList.offerDetailsScreen(
                        effect.offer,
                        effect.subscription,
                        offerParams.isRegisteredViaItsMe,
                        true,
                        false
                    )
                )
            }
        }
    }

    /**
     * Derives visibility from the SIM counts. With secondaryLimit 3, the order list shows "3", the
     * tariff card shows its SIM number and the type description is hidden. With 1, only the
     * description is shown. With null, neither the list nor the description is shown.
     */
    private fun updateOrderSummary(isShippingRequired: Boolean, secondaryLimit: Int?, primaryLimit: Int?) {
        with(binding) {
            // The add-another button appears only for an additional SIM whose flag passed in is
            // true.
            btnAddOneMore.isVisible = offerParams.isAdditionalSim && isShippingRequired
            vgOrderList.isVisible = secondaryLimit != null && secondaryLimit > 1
            tvOrderCount.text = secondaryLimit.toString()

            tvSimTypeDescription.isVisible = secondaryLimit == 1
            cvTariff.tvSimCardNumber.isVisible = secondaryLimit != null && secondaryLimit > 1
            cvTariff.tvSimCardNumber.text = getString(R.string.order_list_tariff_sim_number, primaryLimit.toString())
        }
    }

    private fun setPortNumberMask(number: String?, isPortIn: Boolean) {
        with(binding) {
            // Visibility is set before the null check, so a null number still hides or shows the
            // field but keeps its previous text. isInvisible keeps the field's space in the
            // layout.
            tvPortNumberDescription.isInvisible = !isPortIn
            if (number == null) return

            // '_' marks a digit slot, every other character is fixed
            MaskImpl.createTerminated(UnderscoreDigitSlotsParser().parseSlots("+32 ___ ______")).apply {
                insertAt(0, number)
                binding.tvPortNumberDescription.text = this.toString()
            }
        }
    }

    /**
     * For eSIM, the sustainable text is chosen when eSIM is enabled or this is an additional SIM;
     * otherwise the not-supported text is shown. For physical SIM, the shipping price is formatted
     * into the text.
     */
    private fun updateSimDescription(isEsim: Boolean) {
        binding.tvSimTypeDescription.text =
            if (isEsim) {
                stringProvider.getString(
                    if (isTablet || offerParams.isAdditionalSim)
                        R.string.offers_sim_sustainable
                    else R.string.offers_sim_esim_not_supported
                )
            } else {
                stringProvider.getFormattedString(arrayOf(formatPrice(offerParams.offer.shippingPrice)), R.string.offers_sim_physical)
            }
    }

    /**
     * Colours one SIM type option by whether it is selected. A selected option gets black name and
     * description on green; an unselected one gets white name and grey3 description on bg_black3.
     */
    internal fun tintSimTypeLabels(sim: AddonItemBinding, isEsim: Boolean) {
        with(sim) {
            nameText.setTextColor(colorProvider.getColor(if (isEsim) R.color.bg_black else R.color.white))
            descriptionText.setTextColor(
                colorProvider.getColor(
                    if (!isEsim) R.color.grey3
                    else R.color.bg_black
                )
            )

            root.backgroundTintList = ColorStateList.valueOf(
                colorProvider.getColor(
                    if (isEsim) R.color.green
                    else R.color.bg_black3
                )
            )
        }
    }

    companion object
}
