/*
 * Shows the order step that sets up a direct debit. Its title and button text depend on whether
 * the OrderInfo argument carries a portIn value. The arguments are read lazily through FlowCode,
 * and the view binding comes from BindingProvider. The toolbar shows a formatted progress text
 * with a green span. The back and set buttons each ignore taps that come within 750 ms of the last
 * accepted tap. The set button passes the same args, possibly null, on to the payment method
 * screen.
 */
package autopayment

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import app.text.StyledTextBuilder
import app.ui.base.CoreFragment
import app.ui.ext.setTextSizeRes
import analytics.trackScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import be.undo.app.R
import com.ralrolix.undo.databinding.FragmentAutoPaymentBinding
import order.model.OrderInfo
import screen.Screen

class AutoPaymentFragment : CoreFragment(R.layout.fragment_auto_payment) {
    override val binding: FragmentAutoPaymentBinding by viewBinding(BindingProvider())
    /**
     * Resolved on first access: null when there is no arguments bundle or the key is absent; a
     * value of any other type makes FlowCode throw.
     */
    private val args: OrderInfo? by lazy(FlowCode(this))

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than onViewCreated, so every return to this screen is
        // recorded again.
        trackScreen(Screen.SCREEN_PAYMENT_CONFIRMATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null args and a null portIn both take the prepayment branch; any non-null portIn shows
        // the no-payment-needed texts instead.
        binding.tvTitle.text = when(args?.portIn) {
            null ->
                StyledTextBuilder.buildDefaultStyledTextForFragment(
                    this,
                    stringProvider.get(R.string.order_confirm_prepayment_title),
                    stringProvider.get(R.string.order_confirm_prepayment_description)
                )
            else ->
                StyledTextBuilder.buildDefaultStyledTextForFragment(
                    this,
                    stringProvider.get(R.string.order_confirm_dont_need_pay),
                    stringProvider.get(R.string.order_confirm_first_payment_info)
                )
        }

        binding.btnSet.text = when(args?.portIn) {
            null ->
                stringProvider.get(R.string.order_confirm_configure_direct_debit)
            else ->
                stringProvider.get(R.string.order_confirm_set)
        }

        binding.tvTitle.setTextSizeRes(R.dimen.text_24)

        binding.toolbar.progressText.text = SpannableString(
            stringProvider.format(
                arrayOf("97"),
                R.string.order_progress_percent
            )
        ).apply {
            // Colours characters 0 to 12 green. The formatted string must be at least 12
            // characters long, or setSpan throws.
            setSpan(
                ForegroundColorSpan(colorProvider.getColor(R.color.green)),
                0,
                12,
                33
            )
        }
        binding.toolbar.progressText.visibility = View.VISIBLE

        binding.toolbar.backButton.setOnClickListener(
            object : View.OnClickListener {
                // Starts at 0, so the first tap always passes. After an accepted tap at time t, a
                // tap at t+500 is dropped and one at t+800 navigates back.
                var lastClick = 0L

                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClick > 750L) {
                        lastClick = now
                        router.navigateBack()
                    }
                }
            }
        )

        // Has its own lastClick, so a tap on back does not block this button and the reverse holds
        // too.
        binding.btnSet.setOnClickListener (object : View.OnClickListener {
            var lastClick = 0L
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClick > 750L) {
                    lastClick = now
                    // args may be null here; the payment method screen receives it as is.
                    router.navigateTo(screenList.orderPaymentMethodScreen(args))
                }
            }
        })

        binding.btnSkip.visibility = View.GONE
    }

    companion object {
        /**
         * Key under which the caller must put the OrderInfo in this fragment's arguments.
         */
        const val REQUEST_PARAMETERS = "AutoPaymentEmailFlowFragment.args_parameters"
    }

    /**
     * Returns the value stored under REQUEST_PARAMETERS. Null is allowed through, and a
     * non-OrderInfo value throws IllegalArgumentException before the cast runs.
     */
    class FlowCode(private val fragment: Fragment) : () -> OrderInfo? {
        override fun invoke(): OrderInfo? {
            return fragment.arguments?.get(REQUEST_PARAMETERS).also {
                if (it != null && it !is OrderInfo) {
                    throw IllegalArgumentException(
                        "Extra with key \"" + REQUEST_PARAMETERS + "\" " +
                            "from type " + OrderInfo::class.java + " was not found"
                    )
                }
            } as OrderInfo?
        }
    }

    class BindingProvider : (Fragment) -> FragmentAutoPaymentBinding {
        /**
         * Binds to the view that already exists; requireView throws if the fragment has no view
         * yet.
         */
        override fun invoke(fragment: Fragment) = FragmentAutoPaymentBinding.bind(fragment.requireView())
    }
}
