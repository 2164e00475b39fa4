/*
 * Shows an order summary as a list of SIM entries, each with its own nested list of price rows,
 * plus shipping and total prices. State and effects arrive from OrderSummaryViewModel: a Loaded
 * state fills the list and price texts, while effects either navigate to the personal data or
 * shipping confirmation screen or show an error dialog with retry. When the view is created, the
 * fragment attaches the adapter and the debounced click handlers, then asks the view model for the
 * cart with SendViewCart. The confirm button sends CreateOrder, and the view model's answer comes
 * back as an effect.
 */
package app.ordersummary

import analytics.trackScreen
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.BindingAdapter
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import app.ui.ext.Formatters.formatPrice
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.personaldata.PersonalDataParams
import screen.Screen
import app.ui.spacing.addSpacing
import app.binding.FragmentOrderSummaryBinding

class OrderSummaryFragment : BaseFragment(R.layout.fragment_order_summary) {

    override val binding: FragmentOrderSummaryBinding by viewBinding(FragmentOrderSummaryBinding::bind)
    override val viewModel: OrderSummaryViewModel by viewModel()

    /**
     * Built on first access in onViewCreated and starts empty, so rows appear only after a Loaded
     * state calls setRecyclerItems. Outer rows are made by SimItemFactory and bound by
     * SimItemBinder, and each outer row builds its own nested adapter.
     */
    private val adapter by lazy {
        createAdapter<RecyclerOrderSummaryItem, BindingAdapter.BindingViewHolder<*>>(emptyList(), SimItemFactory, SimItemBinder(this))
    }

    override fun observeViewAction(action: ViewAction) {
        when (action) {
            is OrderSummaryViewModel.SummaryState.Loaded -> {
                binding.rvOrderSummary.setRecyclerItems(action.items)

                // A null shipping price hides the gShipping views, and any non-null price shows
                // them.
                binding.gShipping.isVisible = action.shippingPrice != null

                binding.tvShippingPrice.text = getString(
                    R.string.top_up_balance_format_text,
                    action.shippingPrice?.formatPrice()
                )
                // Uses the same format string as the shipping price and the nested price rows.
                binding.tvTotalPrice.text = getString(R.string.top_up_balance_format_text, action.totalPrice.formatPrice())
            }
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            is OrderSummaryViewModel.Effect.ShowOrder -> {
                // Passes the order info with a false flag and a callback that ignores the
                // PersonalDataParams it receives.
                router.navigate(
                    screenList.personalDataScreen(
                        effect.orderInfo,
                        false
                    ) { _: PersonalDataParams -> }
                )
            }

            is OrderSummaryViewModel.Effect.ShowOrderList -> {
                router.navigate(screenList.confirmShippingScreen(effect.orderList, false))
            }

            is OrderSummaryViewModel.Effect.ShowError -> showErrorDialog(
                subtitle = effect.text,
                positiveListener = effect.onRetry,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        trackScreen(Screen.SCREEN_ORDER_SUMMARY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvOrderSummary.adapter = adapter
        binding.rvOrderSummary.addSpacing(R.dimen.size_0, R.dimen.size_40)

        // Click listeners ignore repeated clicks within 750 ms
        binding.ivBackButton.setOnClickListener(object : View.OnClickListener {

            // Each listener keeps its own timestamp, so back and confirm clicks are debounced
            // separately; starting at 0 lets the first click through.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // The gap must be strictly over 750 ms: clicks at 1000 and 1600 give 600 and the
                // second is ignored, while a click at 1800 gives 800 and passes.
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    router.navigateBack()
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

        // Sent every time the view is created, after the adapter and listeners are in place.
        viewModel.handleCommand(OrderSummaryViewModel.Command.SendViewCart)
    }

    companion object
}
