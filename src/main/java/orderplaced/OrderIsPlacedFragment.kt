/*
 * Shows the confirmation screen after an order is placed. It reads an OrderPlacedParams from its
 * arguments and builds one styled title-plus-description text from the order type. While resumed,
 * it tints the system bars green. Both the OK button and the back key hand the order info to
 * OrderIsPlacedViewModel, and the view model's NavigateHome effect sets the home tab as the
 * router's new root.
 */
package orderplaced

import analytics.trackScreen
import android.os.Bundle
import android.view.View
import app.binding.FragmentPlacedOrderBinding
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class OrderIsPlacedFragment : BaseFragment(R.layout.fragment_placed_order) {

    override val binding: FragmentPlacedOrderBinding by viewBinding { FragmentPlacedOrderBinding.bind(requireView()) }

    /**
     * Resolved on first use, which is onViewCreated, OK or back; throws IllegalArgumentException
     * when the argument is missing or is not an OrderPlacedParams.
     */
    private val params by lazy {
        val parameters = arguments?.get(ARGS_PARAMETERS)
        require(parameters is OrderPlacedParams) {
            "Extra with key \"$ARGS_PARAMETERS\" from type ${OrderPlacedParams::class.java.canonicalName} was not found"
        }
        parameters
    }

    override val viewModel: OrderIsPlacedViewModel by viewModel()

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            // NavigateHome is the only effect the view model emits, so every completed OK or back
            // ends here.
            OrderIsPlacedViewModel.ViewEffect.NavigateHome -> router.newRootScreen(screenList.homeTabScreen())
        }
    }

    /**
     * Back does not pop this screen; it runs the same view model flow as the OK button.
     */
    override fun onBackPressed() {
        viewModel.getContactsAndLoadOrders(params.orderInfo)
    }

    override fun onPause() {
        // Colours are reset before super.onPause so the next screen does not keep the green bars
        // that onResume set.
        changeStatusBarColorToDefault()
        changeNavigationBarColorToDefault()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        changeStatusBarColorToGreen()
        changeNavigationBarColor(R.color.green)
        trackScreen(Screen.SCREEN_ORDER_SUCCESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For MainSim, the ported check comes first, so a ported physical SIM gets the ported
        // title; all three AdditionalSim branches give the same string.
        val title = when (val orderPlacedType = params.orderPlacedType) {
            is OrderPlacedType.MainSim -> {
                when {
                    orderPlacedType.isPortedNumber -> stringProvider.getString(R.string.order_placed_ported_num_title)
                    orderPlacedType.isPhysicalSim -> stringProvider.getString(R.string.order_placed_p_sim_title)
                    else -> stringProvider.getString(R.string.order_placed_e_sim_title)
                }
            }
            is OrderPlacedType.AdditionalSim -> {
                when {
                    orderPlacedType.isESimInOrder && orderPlacedType.isPSimInOrder -> stringProvider.getString(R.string.order_placed)
                    orderPlacedType.isPSimInOrder -> stringProvider.getString(R.string.order_placed)
                    else -> stringProvider.getString(R.string.order_placed)
                }
            }
        }

        // A non-ported MainSim eSIM gets an empty description; an AdditionalSim with neither flag
        // set falls through to the eSIM text.
        val description = when (val orderPlacedType = params.orderPlacedType) {
            is OrderPlacedType.MainSim -> {
                when {
                    orderPlacedType.isPortedNumber -> stringProvider.getString(R.string.order_placed_ported_num_description)
                    orderPlacedType.isPhysicalSim -> stringProvider.getString(R.string.order_placed_p_sim_description)
                    else -> ""
                }
            }
            is OrderPlacedType.AdditionalSim -> {
                when {
                    orderPlacedType.isESimInOrder && orderPlacedType.isPSimInOrder -> stringProvider.getString(R.string.order_placed_additional_e_sim_and_p_sim)
                    orderPlacedType.isPSimInOrder -> stringProvider.getString(R.string.order_placed_additional_p_sim)
                    else -> stringProvider.getString(R.string.order_placed_additional_e_sim)
                }
            }
        }
        binding.tvTitle.text = buildDefaultStyledTextForFragment(
            title = title,
            description = description,
            titleColorRes = R.color.bg_black,
            descriptionColorRes = R.color.bg_black,
            fragment = this
        )
        binding.btnOk.setOnClickListener(object : View.OnClickListener {
            // Kept per listener instance, so the throttle resets when the view is recreated.
            var lastClickTime = 0L

            // Ignores repeated taps within 750 ms
            override fun onClick(view: View) {
                // Example: a tap at t=1000 runs; a tap at t=1500 gives 500, not over 750, and is
                // dropped; a tap at t=1800 gives 800 and runs.
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    viewModel.getContactsAndLoadOrders(params.orderInfo)
                }
            }
        })
    }

    companion object {
        /**
         * The key under which callers must put the OrderPlacedParams in the fragment arguments.
         */
        const val ARGS_PARAMETERS = "OrderIsPlacedFragment.args_parameters"
    }
}
