/*
 * Shows the available offers in a RecyclerView and turns the view model's states and effects into
 * list updates, an error dialog or navigation. Arguments are read lazily from the fragment's
 * arguments bundle through requiredArgument and optionalArgument, so a missing or mistyped value
 * fails only on first access. On view creation the fragment asks the view model to load offers,
 * and later Loaded states fill the list. The back arrow and system back send the same SelectOffer
 * request, and the fragment only navigates once the view model emits an effect.
 */
package app.offers2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.FragmentOffersBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.createAdapterWithItemType
import app.ui.base.setRecyclerItems
import analytics.trackScreen
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import order.model.OrderInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class AvailableOffersFragment : BaseFragment(R.layout.fragment_offers) {

    override val binding: FragmentOffersBinding by viewBinding(FragmentOffersBinding::bind)

    override val viewModel by viewModel<OffersViewModel>()

    /**
     * Required arguments throw IllegalArgumentException on their first read, not on fragment
     * creation, when the key is absent or holds another type.
     */
    internal val itsme by requiredArgument<Boolean>("AvailableOffersFragment.args_parameters.itsme")

    /**
     * Null when absent; besides being sent to LoadOffers, its presence becomes the boolean passed
     * to SelectOffer.
     */
    private val offer by optionalArgument<String>("AvailableOffersFragment.args_parameters.offer")

    internal val product by optionalArgument<String>("AvailableOffersFragment.args_parameters.product")

    internal val isAdditionalSim by requiredArgument<Boolean>("AvailableOffersFragment.args_parameters.is_additional_sim")

    internal val orderInfo by optionalArgument<OrderInfo>("AvailableOffersFragment.args_parameters.order_info")

    internal val is_editing by requiredArgument<Boolean>("AvailableOffersFragment.args_parameters.is_editing")

    /**
     * Created once per fragment instance by lazy, so a recreated view is given the same adapter;
     * it starts with an empty list until Loaded arrives.
     */
    private val adapter by lazy {
        createAdapterWithItemType(
            emptyList(),
            TariffViewHolderCreator,
            OfferItemBinder(this@AvailableOffersFragment),
            ItemTypeMapper
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOffers.adapter = adapter
        // Same request as onBackPressed, so both exits behave alike.
        binding.ivBackButton.setOnClickListener { viewModel.handleRequest(OffersViewModel.OffersRequest.SelectOffer(isAdditionalSim, is_editing, offer!=null, orderInfo)) }
        // Runs on every view creation, including when the view is rebuilt, so offers are requested
        // again each time.
        viewModel.handleRequest(OffersViewModel.OffersRequest.LoadOffers(offer,orderInfo))
    }

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.SCREEN_TARIFF_MENU)
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is OffersViewModel.OffersState.Loaded -> {
                // An empty offer list hides only the recycler; both titles are still shown.
                val emptyList = action.offers.isEmpty()

                binding.rvOffers.isVisible = !emptyList

                binding.tvTitle.isVisible = true
                binding.tvToolbarTitle.isVisible = true


                binding.rvOffers.setRecyclerItems(action.offers)
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is OffersViewModel.OffersEffect.ShowError -> showErrorDialog(subtitle = effect.message, positiveListener = effect.retry)
            is OffersViewModel.OffersEffect.ShowOrder -> with(effect.orderData) {
                // Inside with, names resolve against orderData first, so offer and orderInfo come
                // from it when it declares them, otherwise from the fragment's arguments.
                router.navigateTo(screenList.offerDetailsScreen(offer, orderInfo, itsme, isAdditionalSim, false))
            }
            OffersViewModel.OffersEffect.ClearEffect -> router.navigateTo(screenList.registrationMethodScreen())
            OffersViewModel.OffersEffect.ClosePopup -> router.navigateTo(screenList.homeTabScreen())

            else -> Unit
        }
    }

    override fun onBackPressed() {
        viewModel.handleRequest(OffersViewModel.OffersRequest.SelectOffer(isAdditionalSim, is_editing, offer!=null, orderInfo ))
    }

    companion object
}

// Reads a mandatory argument; fails when it is missing or has another type.
private inline fun <reified T : Any> Fragment.requiredArgument(key: String) = lazy {
    // A null arguments bundle gives null here, which fails the type check below like a missing
    // key.
    val value = arguments?.get(key)
    if (value !is T) {
        throw IllegalArgumentException("Extra with key \"$key\" from type ${T::class.java} was not found")
    }
    value as T
}

// Reads an optional argument; fails only when it is present with another type.
private inline fun <reified T : Any> Fragment.optionalArgument(key: String) = lazy {
    val value = arguments?.get(key)
    // For example, an absent key yields null, while a key holding an Int when T is String throws.
    if (value != null && value !is T) {
        throw IllegalArgumentException("Extra with key \"$key\" from type ${T::class.java} was not found")
    }
    value as T?
}
