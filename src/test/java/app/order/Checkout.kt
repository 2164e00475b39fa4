/*
 * Takes the ordering screen tests past the earlier screens. start launches the app, registers a
 * customer and stores the session token. firstOffer and placeOrder build the basket entry from the
 * first available offer and create the order through the use case. open, screen, click and type
 * then drive the screen under test. start must run before the rest, since it sets controller and
 * token, and firstOffer runs before anything reads offer.
 */
package app.order

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.AccountService
import api.CustomerApi
import app.address.AddressParams
import app.orders.CreateOrderParams
import app.orders.CreateOrderUseCase
import app.personaldata.PersonalDataParams
import com.ralrolix.undo.core.models.responses.LoginResponse
import java.time.LocalDate
import order.OrderRepository
import org.koin.core.qualifier.named
import api.PreferencesRepository
import app.offers.AvailableOffersParams
import app.offers.GetAvailableOffersUseCase
import app.offers2.RecyclerOffer
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import com.ralrolix.undo.ui.activity.MainActivity
import domain.Result
import kotlinx.coroutines.runBlocking
import navigation.fragments.FragmentDestination
import order.model.OrderInfo
import order.model.OrderItemInfo
import org.koin.core.context.GlobalContext
import org.robolectric.android.controller.ActivityController

/**
 * The app started against the backend stand-in with a signed-up customer, for the ordering screen
 * tests: opening a screen as the screen before it does, and typing into its views.
 */
class Checkout(private val app: AppStart) {
    lateinit var controller: ActivityController<MainActivity>
    lateinit var token: String
    /**
     * Set by firstOffer; placeOrder adds it to the basket next to the order.
     */
    private lateinit var offer: RecyclerOffer

    /** Starts the app and signs a new customer up the way registration stores the session. */
    fun start(email: String = "buyer@example.com") {
        controller = app.launch()
        // Waits for any first screen, so the app has started before the session is stored.
        app.waitForScreen(controller) { it != null }
        token = runBlocking {
            val session = get<AccountService>().register(
                RegistrationRequest(email, "Secret123!", "", "model", "device-1", "fcm", true, hasPushEnabled = false, batteryCapacity = 4000)
            ).response!!.sessionUuid!!
            // Putting the token in PreferencesRepository signs the running app in without going
            // through its screens.
            get<PreferencesRepository>().setSessionToken(session)
            session
        }
    }

    /**
     * Resolves any type from the global Koin container; reified T lets callers write
     * get<CustomerApi>().
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** The first offer of the shop as the offer screens put it in the basket, a SIM card by post. */
    fun firstOffer(): OrderInfo = runBlocking {
        // The cast fails the test unless the use case returns Success, and first fails on an empty
        // offer list.
        offer = (get<GetAvailableOffersUseCase>().run(AvailableOffersParams(null)) as Result.Success).value.first()
        // The tariff item carries the offer's name, price and uuid, and shipping is a separate
        // item priced from the offer.
        OrderInfo(
            offer.id, offer.tariffName, offer.gb, offer.min, offer.sms, offer.kg, offer.tree, false, false,
            OrderItemInfo(offer.tariffName, offer.tariffPrice, offer.uuid, null), emptyList(),
            OrderItemInfo("shipping", offer.shippingPrice, "", null),
            null, null, null, null, null, offer.shortDesc, null
        )
    }

    /** Opens [destination] on top of the current screen, as the screen before it does. */
    fun open(destination: FragmentDestination) {
        // Navigates through the activity's screenTracker, so the destination is pushed the same
        // way in-app navigation does it.
        controller.get().screenTracker.navigateTo(destination)
    }

    /** The view of the screen in the container once [accept] takes it. */
    fun screen(accept: (Fragment) -> Boolean): View =
        app.waitForScreen(controller) { it != null && it.view != null && accept(it) }!!.requireView()

    fun type(root: View, id: Int, text: String) {
        root.findViewById<TextView>(id).text = text
    }

    /** Clicks the view once it shows. */
    fun click(root: View, id: Int) {
        val view = root.findViewById<View>(id)
        // Waits until the view is both shown and enabled, so a visible but disabled button is
        // never clicked.
        app.waitUntil { view.isShown && view.isEnabled }
        view.performClick()
    }

    /**
     * The order as the order summary leaves it: in the basket, created at the backend stand-in,
     * with the personal data and the address that the next steps add.
     */
    fun placeOrder(): OrderInfo {
        val order = firstOffer().copy(
            personalData = PersonalDataParams("Ann", "Peeters", LocalDate.of(1990, 5, 17)),
            shippingAddress = AddressParams("Brussels", "1000", "", "Rue Neuve", "12", false)
        )
        // Asks for the scope under the same id and qualifier on every call, so the same basket is
        // reached and created on first use.
        val cart = GlobalContext.get().getOrCreateScope(OrderRepository::class.java.name, named(OrderRepository::class.java.name)).get<OrderRepository>()
        cart.add(offer, order)
        // Casting to Success fails the test if the order could not be created.
        runBlocking { get<CreateOrderUseCase>().run(CreateOrderParams(listOf(order), false)) as Result.Success }
        return order
    }

    /** The customer's ordered SIMs as the backend reports them in the session. */
    fun orderProducts(): List<LoginResponse.OrderProduct> = runBlocking {
        // Logs in with the token on every call, so the list reflects the backend at that moment.
        get<CustomerApi>().login(token).response!!.orderProduct
    }
}
