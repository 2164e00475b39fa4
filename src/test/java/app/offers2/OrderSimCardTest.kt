package app.offers2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.order2.OfferDetailsFragment
import app.ordersummary.OrderSummaryFragment
import app.personaldata.PersonalDataFragment
import api.CustomerApi
import org.junit.Assert.assertEquals
import api.AccountService
import api.PreferencesRepository
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import com.ralrolix.undo.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.android.controller.ActivityController

/**
 * J15 from the start: a signed-up customer without a SIM enters the passcode, gets the offers and
 * orders a SIM card.
 */
@RunWith(AppTestRunner::class)
class OrderSimCardTest {

    @get:Rule
    val app = AppStart()
    private lateinit var token: String

    @Test
    fun `a customer without a SIM orders one from the offers`() {
        val controller = signedUpAtPasscode()
        val offers = screen(controller) { it is AvailableOffersFragment }
        val list = offers.requireView().findViewById<RecyclerView>(R.id.rvOffers)
        app.waitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()

        val details = screen(controller) { it is OfferDetailsFragment }.requireView()
        val content = details.findViewById<View>(R.id.nsContent)
        app.waitUntil { content.visibility == View.VISIBLE }
        // No number to keep: the order goes straight to the summary.
        details.findViewById<View>(R.id.tPortNumber).performClick()
        details.findViewById<View>(R.id.btnContinue).performClick()

        val summary = screen(controller) { it is OrderSummaryFragment }.requireView()
        val total = summary.findViewById<TextView>(R.id.tvTotalPrice)
        app.waitUntil { total.text.isNotEmpty() }
        summary.findViewById<View>(R.id.btnConfirm).performClick()

        screen(controller) { it is PersonalDataFragment }
        val ordered = runBlocking { GlobalContext.get().get<CustomerApi>().login(token).response!!.orderProduct }
        assertEquals(listOf("offer-small"), ordered.map { it.offerUuid })
    }

    /** A customer signed up on the backend stand-in, with the passcode 1234, at the app's start. */
    private fun signedUpAtPasscode(): ActivityController<MainActivity> {
        val koin = GlobalContext.get()
        runBlocking {
            token = koin.get<AccountService>().register(
                RegistrationRequest("buyer@example.com", "Secret123!", "", "model", "device-1", "fcm", true, hasPushEnabled = false, batteryCapacity = 4000)
            ).response!!.sessionUuid!!
            koin.get<PreferencesRepository>().setSessionToken(token)
            koin.get<PreferencesRepository>().setPasscode("1234")
        }
        val controller = app.launch()
        val passcode = screen(controller) { it?.javaClass?.name == "app.passcode.PasscodeFragment" }.requireView()
        val prompt = passcode.findViewById<TextView>(R.id.tvText)
        app.waitUntil { prompt.text.toString() == prompt.context.getString(R.string.pin_code_enter_your_pin_text) }
        listOf(R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour).forEach { passcode.findViewById<View>(it).performClick() }
        return controller
    }

    private fun screen(controller: ActivityController<MainActivity>, accept: (Fragment?) -> Boolean): Fragment =
        app.waitForScreen(controller) { accept(it) && it!!.view != null }!!
}
