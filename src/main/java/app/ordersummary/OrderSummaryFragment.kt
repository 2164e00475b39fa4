package app.ordersummary

import analytics.trackScreen
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import base.createAdapter
import app.ui.base.setRecyclerItems
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import formatting.formatPrice
import navigation.goBack
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.personaldata.PersonalDataParams
import screen.Screen
import app.ui.spacing.addSpacing
import app.binding.FragmentOrderSummaryBinding

/**
 * Shows the order as one card per SIM with a nested price list, followed by shipping and total
 * rows.
 */
class OrderSummaryFragment : BaseFragment(R.layout.fragment_order_summary) {

    private val binding: FragmentOrderSummaryBinding by viewBinding(FragmentOrderSummaryBinding::bind)
    private val viewModel: OrderSummaryViewModel by viewModel()

    private val adapter by lazy {
        createAdapter<RecyclerOrderSummaryItem>(emptyList(), factory = SimItemFactory, binder = SimItemBinder(this))
    }

    override fun getViewModel(): BaseViewModel = viewModel
    override fun getBinding(): ViewBinding = binding

    override fun observeViewAction(action: ViewAction) {
        when (action) {
            is OrderSummaryViewModel.SummaryState.Loaded -> {
                binding.rvOrderSummary.setRecyclerItems(action.items)

                // Shipping rows are hidden when no shipping price exists; the null still reaches
                // the format string below but stays unseen.
                binding.gShipping.isVisible = action.shippingPrice != null

                binding.tvShippingPrice.text = getString(
                    R.string.top_up_balance_format_text,
                    action.shippingPrice?.formatPrice()
                )
                binding.tvTotalPrice.text = getString(R.string.top_up_balance_format_text, action.totalPrice.formatPrice())
            }
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            is OrderSummaryViewModel.Effect.ShowOrder -> {
                // The result callback ignores the returned PersonalDataParams; only the navigation
                // matters.
                getRouter().navigate(
                    screenList.openForResult(
                        orders = effect.orderInfo,
                        clearBackStack = false
                    ) { _: PersonalDataParams -> }
                )
            }

            is OrderSummaryViewModel.Effect.ShowOrderList -> {
                // Goes to the order list screen without clearing the back stack, so Back returns
                // here.
                getRouter().navigate(screenList.open(orders = effect.orders, clearBackStack = false))
            }

            is OrderSummaryViewModel.Effect.ShowError -> showErrorDialog(
                onRetry = effect.onRetry,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume so the screen counts again each time it comes back to the
        // foreground.
        trackScreen(Screen.SCREEN_ORDER_SUMMARY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvOrderSummary.adapter = adapter
        binding.rvOrderSummary.addSpacing(R.dimen.size_0, R.dimen.size_40)

        // Click listeners ignore repeated clicks within 750 ms
        binding.ivBackButton.setOnClickListener(object : View.OnClickListener {

            // Each listener keeps its own timestamp, so the back button and confirm button
            // throttle separately.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // A second tap within 750 ms is dropped, e.g. taps at 1000 and 1500 ms call
                // onClick once; starting at 0 lets the first tap through.
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    goBack(getRouter())
                }
            }
        })

        binding.btnConfirm.setOnClickListener(object : View.OnClickListener {

            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    viewModel.handleCommand(OrderSummaryViewModel.Command.CreateOrder)
                }
            }
        })

        // Called on every view creation, so returning from the back stack sends the cart request
        // again.
        viewModel.handleCommand(OrderSummaryViewModel.Command.SendViewCart)
    }

    companion object
}
