/*
 * Shows the outcome of a payment flow on a full-screen green or red page, driven by
 * PaymentResultParams taken from the fragment arguments. On resume the status and navigation bars
 * take the result color, and on pause they go back to default. The OK button and the back action
 * both run onBackPressed. That method may send a result under RESULT_KEY, then returns the router
 * to the screen that matches the result type.
 */
package app.paymentresult

import android.os.Bundle
import android.view.View
import app.binding.FragmentPlacedOrderBinding
import app.paymentresult.PaymentResultParams.PaymentResultType
import app.text.StyledTextBuilder
import app.ui.base.CoreFragment
import app.ui.ext.setBackgroundColorRes
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding

class PaymentResultFragment : CoreFragment(R.layout.fragment_placed_order) {

    override val binding: FragmentPlacedOrderBinding by viewBinding(FragmentPlacedOrderBinding::bind)

    /**
     * Resolved on first use, in onResume or onViewCreated; throws IllegalArgumentException when
     * the argument is missing or of another type.
     */
    private val params: PaymentResultParams by lazy {
        val value = arguments?.get(ARGS_PARAMETERS)
        if (value !is PaymentResultParams) {
            throw IllegalArgumentException(
                "Extra with key \"$ARGS_PARAMETERS\" from type ${PaymentResultParams::class.java} was not found"
            )
        }
        value
    }

    /**
     * Green for success, red otherwise; used for page, button and system bars.
     */
    private fun getResultColor(): Int =
        if (params.isSuccess) R.color.green else R.color.red

    override fun onPause() {
        changeStatusBarColorToDefault()
        changeNavigationBarColorToDefault()
        super.onPause()
    }

    override fun onResume() {
        changeStatusBarColor(getResultColor(), true)
        changeNavigationBarColor(getResultColor())
        super.onResume()
    }

    override fun onBackPressed() {
        // Sends Unit under RESULT_KEY before navigating, so the screen listening on that key gets
        // it.
        if (params.needToUpdateScreen) {
            router.sendResult(Unit, RESULT_KEY)
        }

        // CHANGE_PAYMENT_METHOD and CHANGE_IBAN both return to the change-payment-method screen.
        when (params.type) {
            PaymentResultType.CHANGE_PAYMENT_METHOD -> {
                router.backTo(screenList.changePaymentMethodScreen())
            }
            PaymentResultType.PAYMENTS -> {
                router.backTo(screenList.paymentsScreen())
            }
            PaymentResultType.CHANGE_IBAN -> {
                router.backTo(screenList.changePaymentMethodScreen())
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // A missing description is shown as an empty string.
            tvTitle.text = StyledTextBuilder.buildDefaultStyledTextForFragment(
                fragment = this@PaymentResultFragment,
                title = params.title,
                description = params.description ?: "",
                titleColorRes = R.color.bg_black,
                descriptionColorRes = R.color.bg_black
            )
            // The thumbs-up image appears only on success.
            ivThumbUp.visibility = if (params.isSuccess.not()) View.GONE else View.VISIBLE

            root.setBackgroundColorRes(getResultColor())
            btnOk.setBackgroundColorRes(getResultColor())
            btnOk.text =
                if (params.isSuccess) getString(R.string.payment_success_result_button_name)
                else getString(R.string.payment_error_result_button_name)
            // Debounce: a tap within 750 ms of the last accepted one is ignored. lastClickTime
            // starts at 0, so the first tap always passes. Example: taps at 1000 and 1500 ms run
            // once; a third at 1800 runs again.
            btnOk.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750) {
                        lastClickTime = System.currentTimeMillis()
                        onBackPressed()
                    }
                }
            })
        }
    }

    /**
     * Keys for the result sent back and for the arguments entry that holds the params.
     */
    companion object {
        const val RESULT_KEY = "PaymentResultFragment.result_key"
        const val ARGS_PARAMETERS = "PaymentResultFragment.args_parameters"
    }
}
