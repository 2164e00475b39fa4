/*
 * Brings the app to the final order summary with Checkout: start registers a customer, placeOrder
 * creates the order and puts it in the basket, and the summary screen is opened from
 * billingManager with that order. The tests then apply a valid promo code and place the order up
 * to the payment web page, try codes that are refused, and cancel the order through the action
 * sheet.
 */
package app.order.screen

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.offers2.AvailableOffersFragment
import app.order.Checkout
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import infosheet.ActionBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The final order summary: promo code, terms and the order, cancelling it. */
@RunWith(AppTestRunner::class)
class FinalOrderSummaryFragmentTest {

    @get:Rule
    val app = AppStart()
    private val checkout = Checkout(app)

    /**
     * Each test gets its own customer and order, so the summaries share no state.
     */
    private fun openSummary(): View {
        checkout.start()
        val order = checkout.placeOrder()
        checkout.open(checkout.controller.get().billingManager.finalOrderSummaryScreen(false, true, false, order))
        return checkout.screen { it is FinalOrderSummaryFragment }
    }

    @Test
    fun `a promo code is applied, and the order is placed once both consents are given`() {
        val summary = openSummary()
        checkout.click(summary, R.id.btnRedeemPromo)
        checkout.type(summary, R.id.etPromo, "welcome10")
        checkout.click(summary, R.id.btnEnterPromoApply)
        val applied = summary.findViewById<TextView>(R.id.tvAppliedPromoName)
        app.waitUntil { applied.isShown }
        assertEquals("WELCOME10", applied.text.toString())
        // Checks that the code reached the backend's order as well as the screen, in upper case
        // although it was typed in lower case.
        assertEquals("WELCOME10", checkout.orderProducts().single().promo?.code)

        assertEquals("I accept the terms and conditions and have read the consumer information.",
            summary.findViewById<TextView>(R.id.mtvTermsAgreement).text.toString())
        assertEquals("I accept the privacy policy and have read the contract summary",
            summary.findViewById<TextView>(R.id.mtvPrivacyPolicyAgreement).text.toString())
        val confirm = summary.findViewById<View>(R.id.btnConfirm)
        summary.findViewById<View>(R.id.cTermsAgreement).performClick()
        // One consent alone leaves confirm disabled.
        assertFalse(confirm.isEnabled)
        summary.findViewById<View>(R.id.cPrivacyPolicyAgreement).performClick()
        checkout.click(summary, R.id.btnConfirm)

        val payment = checkout.screen { it is prepayment.PayPrepaymentFragment }
        val page = shadowOf(payment.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // Only the client=pi_ part is checked, since the rest of the value is not known to the
        // test.
        assertTrue(page, page.contains("client=pi_"))
    }

    @Test
    fun `an unknown or expired promo code shows its error and leaves the order without one`() {
        val summary = openSummary()
        checkout.click(summary, R.id.btnRedeemPromo)
        val error = summary.findViewById<View>(R.id.tvEnterPromoError)
        for (code in listOf("NOSUCHCODE", "OLDSPRING")) {
            // No error shows before the first code, so the field is cleared only from the second
            // code on.
            if (error.isShown) {
                // The clear icon empties the field for the next code.
                checkout.click(summary, R.id.ibEnterPromoClear)
                app.waitUntil { !error.isShown }
                Thread.sleep(800) // Apply takes one tap per 750 ms
            }
            checkout.type(summary, R.id.etPromo, code)
            checkout.click(summary, R.id.btnEnterPromoApply)
            app.waitUntil { error.isShown }
            assertFalse(summary.findViewById<View>(R.id.tvAppliedPromoName).isShown)
            // After each refused code the backend's order must still have no promo.
            assertEquals(null, checkout.orderProducts().single().promo)
        }
    }

    @Test
    fun `cancelling the order removes it and opens the offers`() {
        val summary = openSummary()
        checkout.click(summary, R.id.tvCancelOrder)
        // The sheet is assigned inside the poll so the instance found is at hand after it.
        var sheet: ActionBottomSheetFragment? = null
        app.waitUntil {
            sheet = checkout.controller.get().supportFragmentManager.fragments.filterIsInstance<ActionBottomSheetFragment>().firstOrNull()
            sheet?.view != null
        }
        checkout.click(sheet!!.requireView(), R.id.btnPositive)

        checkout.screen { it is AvailableOffersFragment }
        // An empty list shows the backend dropped the order, not only the screen.
        assertTrue(checkout.orderProducts().isEmpty())
    }
}
