/*
 * Acts as the view of VillageSubscriptionViewModel. Clicks and back presses become UserActions.
 * InitUi and UpdateSubscribeButtonState redraw the screen, and SideEffects open the confirm,
 * unsubscribe, pending, success and error sheets through the router. Init is dispatched with the
 * params on every view creation, so a rebuilt view is filled again. GoBackWithResult ends the
 * screen by sending the params and then leaving.
 */
package app.village

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.binding.FragmentVillageSubscriptionInfoBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.DateFormatter
import app.ui.ext.Formatters
import app.ui.ext.TimeZones
import app.ui.ext.roundTwoDecimals
import app.ui.ext.setSafeOnClickListener
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import dialog.showErrorDialog
import extensions.setScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

/**
 * One village project's subscription: its picture and texts, and a button that subscribes or
 * unsubscribes the main SIM after a confirmation. Going back hands the subscription, as it stands,
 * to the listener under [RESULT_KEY].
 */
class VillageSubscriptionInfoFragment : BaseFragment(R.layout.fragment_village_subscription_info) {

    override val binding by viewBinding(FragmentVillageSubscriptionInfoBinding::bind)

    /**
     * Provided by Koin and scoped to this fragment.
     */
    override val viewModel: VillageSubscriptionViewModel by viewModel()

    /**
     * The params stored under ARGS_PARAMETERS, handed to the view model in Init.
     */
    private val params by extra<VillageSubscriptionParams>(ARGS_PARAMETERS)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar button and the system back in onBackPressed both send BackClicked, so the
        // view model decides how the screen is left.
        binding.ivBackButton.setSafeOnClickListener { viewModel.dispatchAction(VillageSubscriptionViewModel.UserAction.BackClicked) }
        // setSafeOnClickListener drops a second tap within 750 ms, so one quick double tap sends a
        // single SubscribeClicked.
        binding.btnSubscribe.setSafeOnClickListener { viewModel.dispatchAction(VillageSubscriptionViewModel.UserAction.SubscribeClicked) }
        // Sent after the listeners are set, each time the view is created, so the view model can
        // answer with InitUi for the new view.
        viewModel.dispatchAction(VillageSubscriptionViewModel.UserAction.Init(params))
    }

    /**
     * The system back takes the same path as the toolbar button instead of leaving directly.
     */
    override fun onBackPressed() {
        viewModel.dispatchAction(VillageSubscriptionViewModel.UserAction.BackClicked)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on the first one.
        setScreen(Screen.SCREEN_FOREST_ADDON)
    }

    /**
     * InitUi draws everything from the subscription. UpdateSubscribeButtonState only relabels the
     * button and leaves its visibility as InitUi set it.
     */
    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is VillageSubscriptionViewModel.ViewState.InitUi -> with(binding) {
                val subscription = action.subscription
                tvTitle.text = subscription.title
                tvDescription.text = subscription.description
                // The price is rounded to two decimals before it goes into the string, so 9.5
                // shows as 9,50 and 10.0 as 10.
                tvPrice.text = getString(R.string.village_map_item_price, subscription.price.roundTwoDecimals())
                // Coil loads the image from the URL into the view asynchronously.
                ivImage.load(subscription.imageUrl)
                // Only the main SIM's owner can change a subscription.
                btnSubscribe.isVisible = subscription.canSubscribe && !subscription.isSecondaryUser
                showSubscribed(subscription.isSubscribed)
            }
            is VillageSubscriptionViewModel.ViewState.UpdateSubscribeButtonState -> showSubscribed(action.showSubscribed)
        }
    }

    /**
     * Each SideEffect opens one sheet. The subscribe sheet shows the formatted price and today's
     * date in the device's zone and answers through SubscribeChoiceHandler. The unsubscribe sheet
     * answers through YesChoiceHandler. The pending sheet only informs, through NoOpChoiceHandler,
     * and says whether activation or deactivation is in process. The success title is the
     * unsubscribe text when wasSubscribed is true. An error dialog uses the effect's retryFunction
     * as its button.
     */
    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is VillageSubscriptionViewModel.SideEffect.ShowSubscribeDialog -> router.navigate(
                screenList.villageActionSheet(
                    title = getString(R.string.village_subscription_dialog_title),
                    description = getString(
                        R.string.village_subscription_dialog_description,
                        Formatters.formatPrice(effect.subscription.price),
                        DateFormatter.format(DateFormatter.now(), TimeZones.of(requireContext()))
                    ),
                    okButtonText = getString(R.string.common_perfect),
                    cancelButtonText = getString(R.string.common_cancel),
                    iconIntRes = R.color.yellow,
                    listener = SubscribeChoiceHandler(this)
                )
            )
            is VillageSubscriptionViewModel.SideEffect.ShowUnsubscribeDialog -> router.navigate(
                screenList.villageActionSheet(
                    title = getString(R.string.village_subscription_unsubcribe_dialog_title),
                    description = effect.subscription.title,
                    okButtonText = getString(R.string.village_subscription_info_unsubscribe),
                    cancelButtonText = getString(R.string.common_cancel),
                    iconIntRes = R.color.yellow,
                    listener = YesChoiceHandler(this)
                )
            )
            is VillageSubscriptionViewModel.SideEffect.ShowPendingSubscriptionDialog -> router.navigate(
                screenList.villageActionSheet(
                    title = effect.subscription.title,
                    description = "\n" + getString(R.string.manage_addons_per_month_text,
                        Formatters.formatPrice(effect.subscription.price)),
                    okButtonText = getString(R.string.bottom_sheet_ok_text),
                    iconIntRes = R.color.yellow,
                    listener = NoOpChoiceHandler,
                    additionalInfoText = getString(
                        if (effect.isActivationInProgress) R.string.activation_of_addon_is_in_process
                        else R.string.deactivation_of_addon_is_in_process
                    )
                )
            )
            is VillageSubscriptionViewModel.SideEffect.ShowSuccessDialogEffect -> router.navigate(
                screenList.accentResultSheet(
                    title = getString(
                        if (effect.wasSubscribed) R.string.village_subscription_unsubcribe_dialog_success
                        else R.string.village_subscription_dialog_success
                    ),
                    description = "",
                    buttonName = getString(R.string.village_subscription_ok),
                    accentColorRes = R.color.yellow,
                    listener = OkChoiceHandler(this)
                )
            )
            is VillageSubscriptionViewModel.SideEffect.ShowErrorEffect ->
                showErrorDialog(subtitle = effect.errorMessage, positiveListener = effect.retryFunction)
            is VillageSubscriptionViewModel.SideEffect.GoBackWithResult -> {
                // The params from the effect go out under RESULT_KEY before the screen is left.
                router.sendResult(effect.params, RESULT_KEY)
                router.navigateBack()
            }
        }
    }

    /**
     * Only the label changes: the unsubscribe text when subscribed, the subscribe text otherwise.
     * Visibility stays as InitUi set it.
     */
    private fun showSubscribed(subscribed: Boolean) {
        binding.btnSubscribe.setText(
            if (subscribed) R.string.village_subscription_info_unsubscribe
            else R.string.village_subscription_info_subscribe
        )
    }

    companion object {
        /**
         * Key under which the screen's params are stored in its arguments.
         */
        const val ARGS_PARAMETERS = "VillageSubscriptionInfoFragment.args_parameters"
        /**
         * Key the back result is sent under; the receiving listener must use the same string.
         */
        const val RESULT_KEY = "VillageSubscriptionInfoFragment.result_key"
    }
}
