/*
 * Drives the personal data and address steps of the order flow with Checkout helpers that type,
 * click and wait for screens. submitPersonalData starts checkout, opens personal data for the
 * first offer, fills in the names, confirms the picker's date and taps Next. confirmBirthDate
 * finds the picker by simple class name and waits until it has gone. The first test goes on
 * through the address and the confirmation to the direct debit step and reads the stored customer
 * back. The second checks validation errors, and the third checks that a day of 31 survives the
 * picker.
 */
package app.personaldata

import android.os.Looper
import android.view.View
import android.widget.TextView
import api.CustomerApi
import app.address.AddressEmailFlowFragment
import app.alert.dialog.AlertDialogFragment
import app.order.Checkout
import java.time.LocalDate
import autopayment.AutoPaymentFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.runBlocking
import order.model.OrderInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * From the personal data screen on: name and birth date, the shipping address, the
 * confirmation of both, which the backend stand-in stores, and then the direct debit step.
 */
@RunWith(AppTestRunner::class)
class PersonalDataFragmentTest {

    @get:Rule
    val app = AppStart()
    private val checkout = Checkout(app)

    @Test
    fun `personal data and address are confirmed and stored, then direct debit is asked`() {
        submitPersonalData("Ann", "Peeters")
        val activity = checkout.controller.get()

        val address = checkout.screen { it is AddressEmailFlowFragment }
        checkout.type(address, R.id.etStreetName, "Rue Neuve")
        checkout.type(address, R.id.etStreetNumber, "12")
        checkout.type(address, R.id.etZipCode, "1000")
        checkout.type(address, R.id.etCity, "Brussels")
        checkout.click(address, R.id.btnNext)

        val confirm = checkout.screen { it is app.order.confirm.ConfirmShippingFragment }
        val shown = confirm.findViewById<TextView>(R.id.tvPersonalData)
        // The personal data line is matched only at its start, since more text follows the name.
        app.waitUntil { shown.text.startsWith("Ann Peeters") }
        // Street and number, postal code and city are shown joined on one line.
        assertEquals("Rue Neuve 12, 1000 Brussels", confirm.findViewById<TextView>(R.id.tvAddress).text.toString())
        checkout.click(confirm, R.id.btnConfirm)

        val autoPayment = checkout.screen { it is AutoPaymentFragment }
        // The direct debit step is recognised by the text of its set button.
        assertEquals(activity.getString(R.string.order_confirm_configure_direct_debit), autoPayment.findViewById<TextView>(R.id.btnSet).text.toString())
        // The customer is read back through login with the checkout token. Each !! fails the test
        // if a level is missing.
        val stored = runBlocking { checkout.get<CustomerApi>().login(checkout.token) }.response!!.customer!!.details!!.customerDetails!!
        assertEquals("Peeters", stored.personalData?.lastName)
        // Only the presence of the birth date is checked, since the picker's offered date was
        // confirmed rather than a chosen one.
        assertTrue(stored.personalData?.birthData?.birthAt.orEmpty().isNotEmpty())
        assertEquals("Rue Neuve", stored.shippingAddress?.streetName)
    }

    @Test
    fun `too short a name shows its error and a wrong postal code keeps Next hidden`() {
        // One-letter names are too short, but submitPersonalData still taps Next.
        val order = submitPersonalData("A", "B")
        val activity = checkout.controller.get()
        // The screen in container stays personal data, and its error is an AlertDialogFragment
        // among that screen's children. So Next did not move on.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        app.waitUntil { screen.childFragmentManager.fragments.any { it is AlertDialogFragment } }
        assertTrue(screen is PersonalDataFragment)

        // The address screen is opened directly for the same order, because the invalid names
        // stopped the flow.
        checkout.open(activity.billingManager.selectAddress(order, null))
        val address = checkout.screen { it is AddressEmailFlowFragment }
        checkout.type(address, R.id.etStreetName, "Rue Neuve")
        checkout.type(address, R.id.etStreetNumber, "12")
        // A two-digit postal code is not accepted, so Next must stay hidden.
        checkout.type(address, R.id.etZipCode, "12")
        checkout.type(address, R.id.etCity, "Brussels")
        // idle runs the pending main looper tasks, so the visibility reflects the last input.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, address.findViewById<View>(R.id.btnNext).visibility)
    }

    @Test
    fun `a birth date on the 31st comes back from the picker as it was`() {
        checkout.start()
        // The order already carries 31 January 1990, so the picker opens on a day 31 in a month of
        // 31 days.
        val order = checkout.firstOffer().copy(personalData = PersonalDataParams("Ann", "Peeters", LocalDate.of(1990, 1, 31)))
        checkout.open(checkout.controller.get().billingManager.personalDataScreen(order, true) {})
        val personal = checkout.screen { it is PersonalDataFragment }

        confirmBirthDate(personal)

        shadowOf(Looper.getMainLooper()).idle()
        // The confirmed date must come back unchanged in day-month-year form.
        assertEquals("31-01-1990", personal.findViewById<TextView>(R.id.etBirthDate).text.toString())
    }

    /**
     * Opens the personal data of the first offer for a new customer, types [first] and [last],
     * confirms the birth date the picker offers and taps Next; gives the order in the basket.
     */
    private fun submitPersonalData(first: String, last: String): OrderInfo {
        checkout.start()
        val activity = checkout.controller.get()
        val order = checkout.firstOffer()
        checkout.open(activity.billingManager.personalDataScreen(order, false) {})
        val personal = checkout.screen { it is PersonalDataFragment }
        checkout.type(personal, R.id.etFirstName, first)
        checkout.type(personal, R.id.etLastName, last)
        confirmBirthDate(personal)
        checkout.click(personal, R.id.btnNext)
        // The order is returned as taken from firstOffer. The typed names are not added to it.
        return order
    }

    /** Opens the birth date picker of [personal] and confirms the date it offers. */
    private fun confirmBirthDate(personal: View) {
        val activity = checkout.controller.get()
        personal.findViewById<View>(R.id.etBirthDate).performClick()
        var picker: View? = null
        app.waitUntil {
            // The picker is matched by simple class name rather than by type, and its view is
            // taken once it exists.
            picker = activity.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "BirthDatePickerDialog" }?.view
            picker != null
        }
        checkout.click(picker!!, R.id.btnConfirm)
        // Waiting for the picker to go keeps the next click from landing while it is still on top.
        app.waitUntil { activity.supportFragmentManager.fragments.none { it.javaClass.simpleName == "BirthDatePickerDialog" } }
    }
}
