/*
 * Shows the list of addons for sale, either inside a sustainability pager or as a standalone
 * screen, chosen by the ARG_IS_PAGER argument. User input goes to the fragment's own
 * AddonsPresenter through the click and dialog listeners. The presenter answers with view actions
 * and effects, which this fragment renders as list updates, bottom sheets and error dialogs. The
 * activity-scoped SustainabilityContainerViewModel is kept in step: it receives the current addons
 * and the compensated kilograms, and in pager mode also the status bar color and back presses. In
 * standalone mode the fragment colors the system bars itself and navigates back through the
 * router.
 */
package addons

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import addons2.RecycleAddon
import app.binding.FragmentSustainabilityBuyAddonsBinding
import app.device.DeviceInfo
import app.sim2.BrineLorEvent
import app.sustainability.SustainabilityContainerViewModel
import app.sustainability.event.AddKgForCompensate
import app.sustainability.event.ChangeBuyAddonsScreenAvailability
import app.sustainability.event.UpdateAddons
import app.sustainability.event.UpdateStatusBarColor
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import app.ui.ext.Formatters.formatPrice
import app.ui.ext.InsetsType
import app.ui.ext.applyWindowInsets
import app.ui.ext.getFragmentName
import app.ui.ext.setBackgroundColorRes
import java.time.LocalDate
import navigation.BackClicked
import app.ui.spacing.addSpacing
import be.undo.app.R
import dialog.showErrorDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import screen.Screen

class BuyAddonsFragment : BaseFragment(R.layout.fragment_sustainability_buy_addons) {

    /**
     * Bound through FragmentBindingFactory, which calls requireView, so it must only be read while
     * the view exists.
     */
    override val binding: FragmentSustainabilityBuyAddonsBinding by DeviceInfo.viewBinding(this, FragmentBindingFactory())
    /**
     * Resolved by Koin against this fragment's own ViewModelStore; the NONE lazy mode adds no
     * synchronization, so the first access must come from a single thread.
     */
    override val viewModel: AddonsPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, FragmentProvider(this)).invoke()
    }
    /**
     * Resolved against the activity's ViewModelStore, so every fragment of the same activity that
     * resolves it this way gets the same instance.
     */
    val sustainabilityContainerViewModel: SustainabilityContainerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ContainerViewModelProvider(this, RequireActivityProvider(this)).invoke()
    }

    /**
     * Read once from the arguments; throws IllegalArgumentException if the flag is missing or is
     * not a Boolean.
     */
    val isPagerScreen by lazy {
        IsPagerScreenArgument(this).invoke()
    }

    /**
     * Created on first access in onViewCreated with an empty list; the real items arrive later
     * through setRecyclerItems.
     */
    private val adapter =
        lazy {
            createAdapter(
                emptyList<RecycleAddon>(),
                AddonViewHolderFactory,
                AddonItemBinder(this)
            )
        }

    override fun onPause() {
        // In standalone mode the default bar colors are restored on leaving; in pager mode the
        // color was set through the container, so nothing is reset here.
        if (!isPagerScreen) {
            changeStatusBarColorToDefault()
            changeNavigationBarColorToDefault()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // In pager mode the color request goes through the container, tagged with this fragment's
        // name; in standalone mode both bars are set to bg_black2 directly.
        if (isPagerScreen) {
            sustainabilityContainerViewModel.handleEvent(
                UpdateStatusBarColor(
                    color = R.color.bg_black2,
                    fragmentClassName = getFragmentName(this)
                )
            )
        } else {
            changeStatusBarColor(R.color.bg_black2, false)
            changeNavigationBarColor(R.color.bg_black2)
        }
        DeviceInfo.trackScreen(this, Screen.SCREEN_COMPENSATION_ADDONS)
    }

    override fun observeViewAction(action: ViewAction) {
        when (action) {

            is UpdateUiState -> {
                with(binding) {
                    // The container is told about every new list, including an empty one, before
                    // this screen decides whether to leave.
                    sustainabilityContainerViewModel.handleEvent(UpdateAddons(action.addons))

                    // With no addons left, the container hides this screen and, outside the pager,
                    // the fragment also navigates back; the list and the button are still updated
                    // afterwards.
                    if (action.addons.isEmpty()) {
                        sustainabilityContainerViewModel.handleEvent(ChangeBuyAddonsScreenAvailability(isVisible = false))
                        if (!isPagerScreen) {
                            onBackPressed()
                        }
                    }

                    rvAddons.setRecyclerItems(action.addons)
                    btnContinue.isEnabled = action.isContinueButtonEnabled
                }
            }

            is OpenResultAddonsDialog -> {
                // After activation, the compensated kilograms are added to the container and
                // NeedToUpdateSimCards is sent under RESULT_KEY, then the result sheet is shown,
                // and its OK clears the selection.
                sustainabilityContainerViewModel.handleEvent(AddKgForCompensate(kg = action.addonsKgSum))
                router.sendResult(BrineLorEvent.NeedToUpdateSimCards, RESULT_KEY)
                router.showDialog(
                    screenList.accentResultSheet(
                        title = "${action.addonsNames} ${getString(R.string.manage_addons_result_activation_addon_subtitle)}",
                        description = "",
                        buttonName = getString(R.string.manage_addons_result_addon_cool),
                        accentColorRes = R.color.blue,
                        listener = OkDialogResultListener(this@BuyAddonsFragment)
                    )
                )
            }

            is OpenActivationAddonsDialogAction -> {
                // In the confirmation sheet the description starts with a newline before the
                // monthly price, and the subtitle shows the kilogram sum and today's date as
                // DayMonthName; YES activates through ActivationDialogResultListener.
                router.showDialog(
                    screenList.actionBottomSheet(
                        title = action.addonsNames,
                        description = "${'\n'}${
                            getString(
                                R.string.manage_addons_per_month_text,
                                action.price.formatPrice()
                            )
                        }",
                        cupsPrice =
                            getString(
                                R.string.sustainability_buy_addons_activation_subtitle,
                                action.addonsKgSum.toString(),
                                DateFormatter.format(LocalDate.now(), DateFormatPreset.DayMonthName)
                            ),
                        primaryActionText = getString(R.string.common_activate),
                        shippingEnabled = R.color.blue,
                        htmlContent = ActivationDialogResultListener(this@BuyAddonsFragment)
                    )
                )
            }

            is OpenPendingAddonDialogAction -> {
                // The pending sheet only informs the user; EmptyBottomSheetListener ignores
                // whatever the user picks.
                router.showDialog(
                    screenList.actionBottomSheet(
                        title = action.addonName,
                        description = "\n${
                            getString(
                                R.string.manage_addons_per_month_text,
                                action.price.formatPrice()
                            )
                        }",
                        cupsPrice =
                            getString(R.string.activation_of_addon_is_in_process),
                        primaryActionText = getString(R.string.bottom_sheet_ok_text),
                        shippingEnabled = R.color.blue,
                        htmlContent = EmptyBottomSheetListener
                    )
                )
            }
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            is ShowError -> {
                // Retry in the error dialog runs the function supplied with the effect.
                showErrorDialog(
                    subtitle = effect.errorMessage,
                    positiveListener = effect.retryFunction
                )
            }
        }
    }

    override fun onBackPressed() {
        // In the pager, back is passed to the container as BackClicked; in standalone mode the
        // router pops this screen.
        if (isPagerScreen) {
            sustainabilityContainerViewModel.handleEvent(BackClicked)
        } else {
            router.navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Window insets are applied as padding only in edge-to-edge mode.
            if (isEdgeToEdgeMode) {
                root.applyWindowInsets(InsetsType.PADDING)
            }
            toolbar.root.setBackgroundColorRes(R.color.bg_black2)
            toolbar.backButton.setOnClickListener(BackClickListener(this@BuyAddonsFragment))
            // This first read of the lazy adapter creates it.
            rvAddons.adapter = adapter.value
            rvAddons.addSpacing(R.dimen.size_24, R.dimen.size_6)
            tvTitle.text =
                buildDefaultStyledTextForFragment(
                    this@BuyAddonsFragment,
                    getString(R.string.sustainability_buy_addons_title),
                    getString(R.string.sustainability_buy_addons_description)
                )
            btnContinue.setOnClickListener(ContinueClickListener(this@BuyAddonsFragment))
            // The touch handler view gets SustainabilityTouchListener only in pager mode.
            if (isPagerScreen) {
                vAddonsTouchHandler.setOnTouchListener(SustainabilityTouchListener(binding, this@BuyAddonsFragment))
            }
        }
        // Sent last, once the adapter, listeners and title are in place, to seed the presenter
        // with the addons the container already holds.
        viewModel.handleEvent(Init(sustainabilityContainerViewModel.addons))
    }

    /**
     * Reads the ARG_IS_PAGER flag; null arguments, a missing key or a non-Boolean value all throw
     * IllegalArgumentException naming the key and java.lang.Boolean.
     */
    class IsPagerScreenArgument(
        private val fragment: Fragment
    ) {
        public operator fun invoke(): Boolean {
            val value = fragment.arguments?.get(ARG_IS_PAGER)
            if (value !is Boolean) {
                throw IllegalArgumentException(
                    "Extra with key \"$ARG_IS_PAGER\" from type ${Boolean::class.javaObjectType.canonicalName} was not found"
                )
            }
            return value
        }
    }

    /**
     * Builds the shared container view model: the store comes from the activity, while the
     * creation extras and the Koin scope come from the fragment.
     */
    class ContainerViewModelProvider(
        private val fragment: Fragment,
        private val storeProvider: RequireActivityProvider
    ) {
        @OptIn(KoinInternalApi::class)
        public operator fun invoke(): SustainabilityContainerViewModel {
            val store = storeProvider().viewModelStore
            val args = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            return resolveViewModel(
                SustainabilityContainerViewModel::class,
                store,
                extras = args,
                qualifier = null,
                scope = scope,
                parameters = null
            )
        }
    }

    class RequireActivityProvider(
        private val fragment: Fragment
    ) {
        /**
         * requireActivity throws IllegalStateException if the fragment is not attached.
         */
        public operator fun invoke(): FragmentActivity = fragment.requireActivity()
    }

    /**
     * Builds this screen's AddonsPresenter in the fragment's own store, so it is scoped to this
     * fragment rather than shared.
     */
    class ViewModelProvider(
        private val fragment: Fragment,
        private val storeProvider: FragmentProvider
    ) {
        @OptIn(KoinInternalApi::class)
        public operator fun invoke(): AddonsPresenter {
            val store = storeProvider().viewModelStore
            val args = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            return resolveViewModel(
                AddonsPresenter::class,
                store,
                extras = args,
                qualifier = null,
                scope = scope,
                parameters = null
            )
        }
    }

    /**
     * Supplies the fragment itself as the ViewModelStore owner for ViewModelProvider.
     */
    class FragmentProvider(
        private val fragment: Fragment
    ) {
        public operator fun invoke(): Fragment = fragment
    }

    class FragmentBindingFactory : (Fragment) -> FragmentSustainabilityBuyAddonsBinding {
        /**
         * Binds to the already inflated view, so calling it before the view is created makes
         * requireView throw.
         */
        override fun invoke(fragment: Fragment): FragmentSustainabilityBuyAddonsBinding {
            return FragmentSustainabilityBuyAddonsBinding.bind(fragment.requireView())
        }
    }

    companion object {
        /**
         * Argument key read by IsPagerScreenArgument; it must hold a Boolean.
         */
        const val ARG_IS_PAGER = "BuyAddonsFragment.args_parameters.is_pager_screen"
        /**
         * Key under which NeedToUpdateSimCards is sent through the router.
         */
        const val RESULT_KEY = "BuyAddonsFragment.result_key"
    }
}
