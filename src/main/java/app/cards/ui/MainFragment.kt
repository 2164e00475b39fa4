/*
 * Shows the user's SIM cards as a swipeable pager, with usage bars for data, minutes, SMS and kg,
 * a horizontal list of addons, and a BrineLor status banner with an action button. The view model
 * drives the screen: onResume sends Init, SimCardListUpdate fills the pager and hides the shimmer
 * placeholder, and CardInfoUpdate redraws the panel under the cards for one subscription.
 * Navigation effects from the view model open sheets and screens through the router, and results
 * from those screens all come back to one shared ResultListener. SimCardPagerController holds the
 * pager and the content view below it; onViewCreated wires them and onDestroyView clears them.
 */
package app.cards.ui

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.ralrolix.undo.databinding.FragmentMainBinding
import app.renveren.RenveRenParams
import app.sim2.Subscription
import app.sim2.BrineLorInfo.BrineLorState
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.createAdapter
import app.ui.base.createAdapterWithItemType
import app.ui.base.setPagerItems
import app.ui.base.setRecyclerItems
import app.ui.ext.Formatters
import app.ui.spacing.addPagerSpacing
import app.ui.spacing.addSpacing
import addons2.RecycleAddon
import addons2.RecyclerForestSubscription
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.view.setTextColorRes

class MainFragment : BaseFragment(R.layout.fragment_main) {

    override val viewModel: SimCardsViewModel by viewModel()

    override val binding by viewBinding(FragmentMainBinding::bind)

    /**
     * Created once per fragment instance, so it outlives each view. onViewCreated gives it the
     * current pager and content view, and onDestroyView takes them away again.
     */
    private val pagerHelper = SimCardPagerController()

    /**
     * Lazy, so a single adapter is built the first time the pager needs it and is reused when the
     * view is recreated. ItemTypeIdMapper lets one pager hold more than one kind of card layout.
     */
    private val simCardsAdapter by lazy {
        createAdapterWithItemType(
            emptyList(),
            SimCardViewHolderFactory,
            SimCardItemBinder(this),
            ItemTypeIdMapper
        )
    }

    /**
     * Lazy like the SIM adapter. CardInfoUpdate fills it with addon items that have already been
     * recoloured to the card's status colour.
     */
    private val addonsAdapter by lazy {
        createAdapter(
            emptyList(),
            AddonViewHolderFactory,
            AddonItemBinder(this)
        )
    }

    /**
     * A single listener instance serves every result key registered below, so it must tell apart
     * results from the different screens.
     */
    val resultListener = ResultListener(this, 0)

    /**
     * Called from onViewCreated, so the listeners are registered again each time the view is
     * recreated.
     */
    fun registerResultKeys() {
        router.setResultListener("MainResultFragment.result_key", resultListener)
        router.setResultListener("ManageAddonsFragment.result_key", resultListener)
        router.setResultListener("EditNetworkServicesFragment.fragment_result", resultListener)
        router.setResultListener("BuyAddonsFragment.result_key", resultListener)
        router.setResultListener("FirebaseCloudMessagingService.result_key", resultListener)
        router.setResultListener("LorreDexBottomSheetFragment.result_key", resultListener)
        router.setResultListener("RenveRenBottomSheetFragment.result_key", resultListener)
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is SimCardsViewModel.ViewUpdate.SimCardListUpdate -> {
                // The items are set before the page index is read and changed, so the positions
                // used below refer to the new list.
                binding.vpSimCards.setPagerItems(action.simCards)
                val position = pagerHelper.pager?.currentItem ?: 0
                // Recomputes the page height and resets the scroll offset at the page the pager is
                // showing now. If the pager is already detached, page 0 is used.
                pagerHelper.updatePageHeight(position, null)
                pagerHelper.applyScrollOffset(0f, position, true, true)
                // The view model's remembered selection wins over the pager's own position. The
                // jump has no animation so that the pager does not visibly slide after a refresh.
                val activePosition = viewModel.selectedPosition
                if (binding.vpSimCards.currentItem != activePosition) {
                    binding.vpSimCards.setCurrentItem(activePosition, false)
                }
                // The refresh spinner and the shimmer are only cleared once real data has arrived.
                // On failure, ShowError clears them instead.
                binding.refreshLayout.finishRefreshing()
                stopShimmer()
                // Reports the final page back so the view model loads the panel data for the card
                // that is actually shown.
                viewModel.handleViewEvent(
                    SimCardsViewModel.ViewEvent.SimCardPageChanged(activePosition),
                )
            }

            is SimCardsViewModel.ViewUpdate.CardInfoUpdate -> {
                val simCard = action.simCard
                val isSecondaryUser = action.isSecondaryUser
                val color = action.color
                val simCardInfo = simCard.simCardInfo
                // When the subscription has no usage info, all panel groups are hidden here. The
                // early return further down then leaves them hidden.
                val visible = simCardInfo != null
                binding.gSimCardUsage.setVisibility(if (visible) View.VISIBLE else View.GONE)
                binding.gAddonsActivating.setVisibility(if (visible) View.VISIBLE else View.GONE)
                binding.gAddons.setVisibility(if (visible) View.VISIBLE else View.GONE)
                binding.tvEmptyAddonsTitle.setVisibility(if (visible) View.VISIBLE else View.GONE)
                binding.btnAddonsManage.setVisibility(if (visible) View.VISIBLE else View.GONE)
                binding.vSeparator.setVisibility(if (visible) View.VISIBLE else View.GONE)
                binding.sUnderSimCards.setVisibility(if (visible) View.VISIBLE else View.GONE)

                // Only an existing subscription can carry BrineLor data. For any other kind,
                // brineLor is null and the banner is hidden.
                val existing = simCard as? Subscription.Existing
                val brineLor = existing?.brineLor
                binding.vgBrineLor.setVisibility(if (brineLor != null) View.VISIBLE else View.GONE)

                if (brineLor != null) {
                    // The banner is red for failure states and grey for states that are waiting or
                    // paused. Both when-blocks cover each state, so a new BrineLorState value must
                    // be added to the first one.
                    val backgroundTint = when (brineLor.state) {
                        BrineLorState.REJECTED,
                        BrineLorState.DEACTIVATED_SIM,
                        -> R.color.red

                        BrineLorState.NEED_TO_ACTIVATE,
                        BrineLorState.IN_PROGRESS,
                        BrineLorState.SUSPENDED_SIM,
                        -> R.color.grey5
                    }
                    binding.vgBrineLor.backgroundTintList =
                        ColorStateList.valueOf(colorProvider.getColor(backgroundTint))

                    val color = when (brineLor.state) {
                        BrineLorState.REJECTED,
                        BrineLorState.DEACTIVATED_SIM,
                        -> R.color.bg_black

                        else -> R.color.green
                    }
                    binding.tvBrineLorTitle.setTextColorRes(color)
                    binding.tvBrineLorDescription.setTextColorRes(color)

                    // The branches are checked in order. For example, NEED_TO_ACTIVATE on a
                    // physical SIM matches none of them and falls through to the "activate psim"
                    // text, while the same state on an eSIM shows the install text.
                    binding.tvBrineLorDescription.text = when {
                        brineLor.state == BrineLorState.REJECTED -> {
                            stringProvider.getString(R.string.sim_swap_description_activation_rejected)
                        }

                        brineLor.state == BrineLorState.IN_PROGRESS -> {
                            stringProvider.getString(
                                if (brineLor.isESim) {
                                    R.string.sim_swap_description_activation_esim_is_in_progress
                                } else {
                                    R.string.sim_swap_description_activation_psim_is_in_progress
                                },
                            )
                        }

                        brineLor.state == BrineLorState.NEED_TO_ACTIVATE && brineLor.isESim -> {
                            stringProvider.getString(R.string.sim_swap_description_install_esim)
                        }

                        brineLor.state == BrineLorState.SUSPENDED_SIM -> {
                            stringProvider.getString(
                                if (brineLor.isESim) {
                                    R.string.sim_swap_description_esim_suspended
                                } else {
                                    R.string.sim_swap_description_psim_suspended
                                },
                            )
                        }

                        brineLor.state == BrineLorState.DEACTIVATED_SIM -> {
                            stringProvider.getString(
                                if (brineLor.isESim) {
                                    R.string.sim_swap_description_esim_deactivated
                                } else {
                                    R.string.sim_swap_description_psim_deactivated
                                },
                            )
                        }

                        else -> {
                            stringProvider.getString(R.string.sim_swap_description_activate_psim)
                        }
                    }

                    binding.btnBrineLorAction.setVisibility(
                        if (brineLor.state == BrineLorState.IN_PROGRESS) View.INVISIBLE else View.VISIBLE,
                    )
                    binding.btnBrineLorAction.setVisibility(
                        if (
                            brineLor.state in arrayOf(
                                BrineLorState.SUSPENDED_SIM,
                                BrineLorState.DEACTIVATED_SIM,
                            )
                        ) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        },
                    )
                    val backgroundColor =
                        if (brineLor.state == BrineLorState.REJECTED) R.color.red else R.color.bg_black
                    val textColor =
                        if (brineLor.state == BrineLorState.REJECTED) R.color.bg_black else R.color.green
                    binding.btnBrineLorAction.setTextColorRes(backgroundColor)
                    binding.btnBrineLorAction.backgroundTintList =
                        ColorStateList.valueOf(colorProvider.getColor(textColor))

                    // A REJECTED state offers a support contact. Every other state offers install
                    // for an eSIM or activate for a physical SIM.
                    binding.btnBrineLorAction.text = when (brineLor.state) {
                        BrineLorState.REJECTED -> {
                            getString(R.string.sim_card_contact_support_text)
                        }

                        else -> {
                            if (brineLor.isESim) {
                                getString(R.string.sim_card_install_text)
                            } else {
                                getString(R.string.common_activate)
                            }
                        }
                    }

                    // The listener gets both the generic card and the Existing cast, so it can
                    // choose a screen from the BrineLor state.
                    binding.btnBrineLorAction.setOnClickListener(
                        ScreenNavigationClickListener(
                            brineLor,
                            this,
                            simCard,
                            existing,
                        ),
                    )
                }
                // The BrineLor banner above is drawn even without usage info. Everything below
                // needs simCardInfo.
                if (simCardInfo == null) return
                // Only GREEN counts as a valid card. GREY and RED cards still show their limits,
                // but each bar is painted fully in that colour.
                val colorId = when (color) {
                    SimCardsViewModel.StatusColor.GREY -> {
                        R.color.grey
                    }

                    SimCardsViewModel.StatusColor.RED -> {
                        R.color.red24
                    }

                    SimCardsViewModel.StatusColor.GREEN -> {
                        R.color.green
                    }
                }
                val isValid = color == SimCardsViewModel.StatusColor.GREEN

                val gb = simCardInfo.gb
                // Any limit above 999 counts as unlimited. For example, a max of 1000 GB shows the
                // "unlimited GB" text, and the tariff total next to it is hidden.
                val isGbUnlimited = gb.max > 999

                val gbActual = if (isGbUnlimited) {
                    stringProvider.getString(R.string.unlim_gb)
                } else {
                    getString(R.string.sim_card_please_gb_left, Formatters.formatDecimal(gb.current))
                }
                binding.tvAvailableGb.text = gbActual
                // The "of N" total is shown only for a valid card with a finite limit. The text is
                // still set below so it is ready when it becomes visible.
                binding.tvTariffGb.setVisibility(if (isValid && !isGbUnlimited) View.VISIBLE else View.GONE)

                binding.tvTariffGb.text = gb.max.toString()
                binding.lpAvailableGbProgress.setIndicatorColor(colorProvider.getColor(colorId))
                // An invalid card always shows a full bar (100). A valid one asks the counter for
                // its percentage, telling it whether the limit counts as unlimited.
                binding.lpAvailableGbProgress.setProgressCompat(
                    if (isValid) gb.percentUsed(isGbUnlimited) else 100,
                    true,
                )

                val minutes = simCardInfo.min
                val isMinUnlimited = minutes.max > 999

                val minActual = if (isMinUnlimited) {
                    stringProvider.getString(R.string.unlim_min)
                } else {
                    // Minutes are cut to a whole number with toInt, so 12.9 minutes left shows as
                    // 12. Data instead goes through Formatters.formatDecimal.
                    getString(R.string.sim_card_please_min_left, minutes.current.toInt().toString())
                }
                binding.tvAvailableMinutes.text = minActual
                binding.tvTariffMinutes.setVisibility(if (isValid && !isMinUnlimited) View.VISIBLE else View.GONE)

                binding.tvTariffMinutes.text = minutes.max.toString()
                binding.lpAvailableMinutesProgress.setIndicatorColor(colorProvider.getColor(colorId))
                binding.lpAvailableMinutesProgress.setProgressCompat(
                    if (isValid) minutes.percentUsed(isMinUnlimited) else 100,
                    true,
                )

                val sms = simCardInfo.sms
                val isSmsUnlimited = sms.max > 999
                val smsActual = if (isSmsUnlimited) {
                    getString(R.string.unlim_sms)
                } else {
                    getString(R.string.sim_card_please_sms_left, sms.current.toInt().toString())
                }
                binding.tvAvailableSms.text = smsActual
                binding.tvTariffSms.setVisibility(if (isValid && !isSmsUnlimited) View.VISIBLE else View.GONE)

                binding.tvTariffSms.text = sms.max.toString()
                binding.lpAvailableSmsProgress.setIndicatorColor(colorProvider.getColor(colorId))
                binding.lpAvailableSmsProgress.setProgressCompat(
                    if (isValid) sms.percentUsed(isSmsUnlimited) else 100,
                    true,
                )

                val kg = simCardInfo.kg
                val isKgUnlimited = kg.max > 999

                // Unlike the other counters, kg always uses the "left" string. It shows the
                // current amount only for a valid, limited card and the max in every other case.
                // For example, an invalid card with max 50 shows 50 as left.
                val kgActual = getString(
                    R.string.sim_card_please_kg_left,
                    if (isValid && !isKgUnlimited) {
                        kg.current.toInt().toString()
                    } else {
                        kg.max.toString()
                    },
                )
                binding.tvAvailableKg.text = kgActual
                binding.tvTariffKg.setVisibility(if (isValid && !isKgUnlimited) View.VISIBLE else View.GONE)

                binding.tvTariffKg.text = kg.max.toString()
                binding.lpAvailableKgProgress.setIndicatorColor(colorProvider.getColor(colorId))
                binding.lpAvailableKgProgress.setProgressCompat(
                    if (isValid) kg.percentUsed(isKgUnlimited) else 100,
                    true,
                )

                val addons = simCardInfo.addons.orEmpty()
                val hasAddons = addons.isNotEmpty()
                // Shown again after the early return above, because a card with info always shows
                // the separator.
                binding.vSeparator.setVisibility(View.VISIBLE)
                binding.gAddons.setVisibility(if (hasAddons) View.VISIBLE else View.GONE)
                // The status comes from the view model's selected card, not from action.simCard.
                // An out-of-range position gives null, and null takes the non-existing branch.
                val status = viewModel.simCards.getOrNull(viewModel.selectedPosition)?.status
                // For an existing card, a primary user with no addons sees the "activating" group,
                // and a secondary user sees the empty-list title instead.
                if (status == Subscription.Status.EXISTING) {
                    binding.gAddonsActivating.setVisibility(
                        if (!hasAddons && !isSecondaryUser) View.VISIBLE else View.GONE,
                    )
                    binding.tvEmptyAddonsTitle.setVisibility(
                        if (!hasAddons && isSecondaryUser) View.VISIBLE else View.GONE,
                    )
                } else {
                    binding.tvEmptyAddonsTitle.setVisibility(if (!hasAddons) View.VISIBLE else View.GONE)
                    binding.gAddonsActivating.setVisibility(View.GONE)
                }
                // The manage button needs a valid card, at least one addon, and a primary user.
                binding.btnAddonsManage.setVisibility(
                    if (isValid && hasAddons && !isSecondaryUser) View.VISIBLE else View.GONE,
                )
                // With no addons the old list is left in the adapter, but its group was hidden
                // above.
                if (!hasAddons) return
                // Each addon is copied with the card's status colour id, so the addon chips match
                // the usage bars.
                binding.rvAddons.setRecyclerItems(
                    addons.map { addon ->
                        when (addon) {
                            is RecycleAddon -> {
                                addon.copy(backgroundColor = colorId)
                            }

                            is RecyclerForestSubscription -> {
                                addon.copy(backgroundColor = colorId)
                            }
                        }
                    },
                )
            }

            else -> Unit
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is SimCardsViewModel.NavigationEvent.ShowError -> {
                // Errors also end loading, so the spinner and the shimmer do not stay on screen
                // behind the dialog.
                binding.refreshLayout.finishRefreshing()
                stopShimmer()
                // Only the retry action is passed, so the title and text come from the dialog's
                // defaults. Pressing the positive button runs the view model's retry function.
                showErrorDialog(
                    positiveListener = effect.retryFunction,
                )
            }

            is SimCardsViewModel.NavigationEvent.ShowFraudError -> {
                binding.refreshLayout.finishRefreshing()
                stopShimmer()
                // The fraud dialog has an empty title and the server message as its text, with a
                // plain OK button.
                showErrorDialog(
                    title = "",
                    subtitle = effect.message,
                    positiveTextRes = R.string.common_ok,
                )
            }

            is SimCardsViewModel.NavigationEvent.OpenSimManage -> {
                // Copies every field of the effect one to one into RenveRenParams. activatedAt
                // maps to activateAt and isBrineLorBlocked maps to isSwapBlocked.
                router.navigate(
                    screenList.manageSimSheet(
                        RenveRenParams(
                            pendingState = effect.pendingState,
                            uiStatus = effect.uiStatus,
                            spendingLimitPrice = effect.spendingLimitPrice,
                            simUuid = effect.simUuid,
                            msisdn = effect.msisdn,
                            selectedOfferUuid = effect.offerUuid,
                            simName = effect.simName,
                            activateAt = effect.activatedAt,
                            limits = effect.limits,
                            dataRoaming = effect.dataRoaming,
                            dataRoamingEu = effect.dataRoamingEu,
                            premiumNumbers = effect.premiumNumbers,
                            isSecondaryUser = effect.isSecondaryUser,
                            isSecondarySim = effect.isSecondarySim,
                            isESim = effect.isESim,
                            isBrineLorStarted = effect.isBrineLorStarted,
                            isSwapBlocked = effect.isBrineLorBlocked,
                            isBusiness = effect.isBusiness,
                        ),
                    ),
                )
            }

            is SimCardsViewModel.NavigationEvent.GoToManageAddons -> {
                router.navigateTo(screenList.manageAddonsScreen(effect.simUuid))
            }

            is SimCardsViewModel.NavigationEvent.GoToOrderAdditionalSimCards -> {
                // The offers screen for one more SIM: no itsme, offer, product or order yet.
                router.navigateTo(screenList.offersScreen(false, null, null, true))
            }

            is SimCardsViewModel.NavigationEvent.GoToShareQr -> {
                router.navigate(screenList.shareQrSheet(effect.eSimParams))
            }

            is SimCardsViewModel.NavigationEvent.OpenLorreDexDialog -> {
                router.navigate(
                    screenList.simSwapReasonSheet(
                        simUuid = effect.simUuid,
                        msisdn = effect.msisdn,
                        devices = effect.devices,
                        isParentESim = effect.isParentESim,
                        isAdditionalSim = effect.isAdditionalSim,
                    ),
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the page callback and drops the view references, so the long-lived helper
        // does not hold on to the destroyed view.
        pagerHelper.pager?.unregisterOnPageChangeCallback(pagerHelper.pageCallback)
        pagerHelper.pager = null
        pagerHelper.contentView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer stays up until the first list update or error arrives.
        startShimmer()
        val pager = binding.vpSimCards
        val underCards = binding.sUnderSimCards
        // The callback is moved only when the pager instance is new. This stops a second
        // registration on the same pager.
        if (pagerHelper.pager != pager) {
            pagerHelper.pager?.unregisterOnPageChangeCallback(pagerHelper.pageCallback)
            pagerHelper.pager = pager
            pager.registerOnPageChangeCallback(pagerHelper.pageCallback)
        }
        pagerHelper.contentView = underCards
        // Setting the adapter on a new view reuses the lazy adapter and its items from the last
        // view.
        pager.setAdapter(simCardsAdapter)
        // PagerSelectRunnable runs once, just before the pager is next drawn, when its size is
        // known.
        OneShotPreDrawListener.add(pager, PagerSelectRunnable(pager, this))
        // Neighbouring pages move against their scroll position by 16 dp per page. For example, at
        // density 2 the page at position -1 is moved +32 px, in the other direction for
        // right-to-left layouts. The centred page is set back to 0.
        pager.setPageTransformer { page, position ->
            val offset = 16 * page.resources.displayMetrics.density
            var myOffset = position * -1
            if ((pager.layoutDirection == View.LAYOUT_DIRECTION_RTL)) {
                myOffset = -myOffset
            }
            if (position != 0f) {
                page.translationX = myOffset * offset
            } else {
                page.translationX = 0f
            }
        }
        // With a limit of 1, the page on each side stays laid out, so the pages shifted by the
        // transformer are visible at the edges.
        pager.setOffscreenPageLimit(1)
        pager.addPagerSpacing()
        pager.registerOnPageChangeCallback(PagePositionListener(this))

        // Child 0 of a ViewPager2 is its internal RecyclerView. Turning off its overscroll hides
        // the edge glow when swiping past the first or last card.
        pager.getChildAt(0)
            .setOverScrollMode(View.OVER_SCROLL_NEVER)

        val recycler = binding.rvAddons
        recycler.setAdapter(addonsAdapter)
        recycler.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false,
            ),
        )
        recycler.addSpacing(R.dimen.size_32, R.dimen.size_4)
        // With no item animator, a list update replaces the recoloured addons at once, without a
        // change animation.
        recycler.setItemAnimator(null)

        binding.btnAddonsManage.setOnClickListener(LimitInfoClickListener(this))
        binding.btnToAddons.setOnClickListener(LimitHelpClickListener(this))

        registerResultKeys()

        // Animated GIFs need ImageDecoder on API 28 and newer. Older devices use Coil's GifDecoder
        // for the preloader animation.
        val imageLoader = ImageLoader.Builder(binding.imgLoadingIndicator.context)
            .components(
                ComponentRegistry.Builder()
                    .add(
                        if (Build.VERSION.SDK_INT >= 28) {
                            ImageDecoderDecoder.Factory()
                        } else {
                            GifDecoder.Factory()
                        },
                    )
                    .build(),
            )
            .build()
        imageLoader.enqueue(
            ImageRequest.Builder(binding.imgLoadingIndicator.context)
                .data(R.drawable.gif_preloader)
                .target(binding.imgLoadingIndicator)
                .build(),
        )
        // Pull-to-refresh brings back the shimmer through ShimmerStartAction until the next list
        // update or error.
        binding.refreshLayout.addOnRefreshListener(ShimmerStartAction(this))
    }

    /**
     * The shimmer placeholder and the real content are always switched together, so only one of
     * them is visible.
     */
    fun startShimmer() {
        binding.iShimmer.llMain.setVisibility(View.VISIBLE)
        binding.clContent.setVisibility(View.GONE)
    }

    fun stopShimmer() {
        binding.iShimmer.llMain.setVisibility(View.GONE)
        binding.clContent.setVisibility(View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        // Init is sent on every resume, so the cards are reloaded after returning from any screen.
        viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.Init)
    }

    /**
     * Builds a two-line title: the label, or the default "its yours" string when the label is null
     * or blank, then the msisdn. A null msisdn is printed as the text "null".
     */
    fun buildTitle(msisdn: String?, label: String?): String {
        return "${
            if (label.isNullOrBlank()) {
                getString(R.string.sim_card_its_yours)
            } else {
                label
            }
        }\n$msisdn"
    }

    companion object
}
