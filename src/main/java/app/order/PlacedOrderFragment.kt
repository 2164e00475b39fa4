/*
 * Shows the order-placed confirmation with green status and navigation bars. It moves on when OK
 * or back is pressed. navigateNext chooses the next screen from isEmailVerified: verified users go
 * to the order-placed screen for a main SIM, others to email confirmation with the order info
 * attached. The bar colours are set in onResume and reset in onPause, so they only apply while
 * this screen is in front.
 */
package app.order

import android.os.Bundle
import android.view.View
import app.binding.FragmentPlacedOrderBinding
import app.order.confirm.ConfirmEmailParameters
import app.order.confirm.ConfirmNavigationKey
import app.text.StyledTextBuilder
import app.ui.base.CoreFragment
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import order.model.OrderInfo
import orderplaced.OrderPlacedParams
import orderplaced.OrderPlacedType
import screen.Screen
import app.device.DeviceInfo

class PlacedOrderFragment : CoreFragment(R.layout.fragment_placed_order) {
    override val binding by viewBinding(FragmentPlacedOrderBinding::bind)

    companion object {
        private const val ARG_IS_EMAIL_VERIFIED = "OrderIsConfirmedFragment.args_parameters.is_email_verified"
        private const val ARG_ORDER_INFO = "OrderIsConfirmedFragment.args_parameters.order_info"
    }

    /**
     * Read through extra with the keys above.
     */
    private val orderInfo: OrderInfo by extra(ARG_ORDER_INFO)

    private val isEmailVerified: Boolean by extra(ARG_IS_EMAIL_VERIFIED)

    /**
     * The SIM flags come from the order. With shipping set and portIn null, isPhysicalSim is true
     * and isPortedNumber is false.
     */
    private fun navigateNext() {
        if (isEmailVerified) {
            router.navigateTo(
                screenList.orderPlacedScreen(
                    OrderPlacedParams(
                        orderPlacedType = OrderPlacedType.MainSim(
                            isPhysicalSim = orderInfo.shipping != null,
                            isPortedNumber = orderInfo.portIn != null
                        ),
                        orderInfo = orderInfo
                    )
                )
            )
        } else {
            // The unverified path hands orderInfo to the confirm screen inside the navigation key.
            router.navigateTo(
                screenList.confirmEmailScreen(
                    ConfirmEmailParameters(ConfirmNavigationKey.OrderInfoKey(orderInfo))
                )
            )
        }
    }

    /**
     * Back behaves like OK, so this screen always moves forward rather than returning.
     */
    override fun onBackPressed() {
        navigateNext()
    }

    override fun onPause() {
        // The defaults are restored before super.onPause, so the next screen does not inherit the
        // green bars.
        changeStatusBarColorToDefault()
        changeNavigationBarColorToDefault()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        changeStatusBarColorToGreen()
        changeNavigationBarColor(R.color.green)

        DeviceInfo.trackScreen(this@PlacedOrderFragment, Screen.SCREEN_ORDER_SUCCESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title and description are combined into one styled text, both in black.
        binding.tvTitle.text = StyledTextBuilder.buildDefaultStyledTextForFragment(
            fragment = this,
            title = stringProvider[R.string.order_placed_prepaid_title],
            description = stringProvider[R.string.order_placed_prepaid_description],
            titleColorRes = R.color.bg_black,
            descriptionColorRes = R.color.bg_black,
        )

        // This listener keeps its own lastClickTime starting at 0, so the first tap always passes.
        binding.btnOk.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignore repeated taps within 750 ms
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    navigateNext()
                }
            }
        })
    }

}
