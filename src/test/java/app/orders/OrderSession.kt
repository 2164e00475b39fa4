package app.orders

import api.AccountService
import api.CustomerApi
import api.PreferencesRepository
import app.offers.AvailableOffersParams
import app.offers.GetAvailableOffersUseCase
import app.offers2.RecyclerOffer
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import com.ralrolix.undo.core.models.responses.LoginResponse
import domain.Result
import kotlinx.coroutines.runBlocking
import order.model.OrderInfo
import order.model.OrderItemInfo
import order.model.OrderPortIn
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.backend.BackendStub

/**
 * The backend stand-in with the app's Koin graph as App starts it, and a signed-up customer whose
 * session is stored the way sign-in stores it. For tests run with AppTestRunner.
 */
class OrderSession : ExternalResource() {
    lateinit var backend: BackendStub
    lateinit var token: String

    override fun before() {
        backend = BackendStub.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
        token = runBlocking {
            get<AccountService>().register(
                RegistrationRequest("buyer@example.com", "Secret123!", "", "model", "device-1", "fcm", true, hasPushEnabled = false, batteryCapacity = 4000)
            ).response!!.sessionUuid!!
        }
        runBlocking { get<PreferencesRepository>().setSessionToken(token) }
    }

    override fun after() {
        stopKoin()
        System.clearProperty("api.base.url")
        backend.stop()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** The first offer of the shop's offer list. */
    fun firstRecyclerOffer(): RecyclerOffer = runBlocking {
        (get<GetAvailableOffersUseCase>().run(AvailableOffersParams(null)) as Result.Success).value.first()
    }

    /** The first offer of the shop as the order screens put it in the basket. */
    fun firstOffer(bySim: Boolean, portIn: OrderPortIn? = null): OrderInfo {
        val offer = firstRecyclerOffer()
        return OrderInfo(
            offer.id, offer.tariffName, offer.gb, offer.min, offer.sms, offer.kg, offer.tree, false, false,
            OrderItemInfo(offer.tariffName, offer.tariffPrice, offer.uuid, null), emptyList(),
            if (bySim) OrderItemInfo("shipping", offer.shippingPrice, "", null) else null,
            portIn, null, null, null, null, offer.shortDesc, null
        )
    }

    /** Places the order through the app's use case and returns its uuid. */
    fun placeOrder(vararg products: OrderInfo, isAdditionalSim: Boolean = false): String = runBlocking {
        val result = get<CreateOrderUseCase>().run(CreateOrderParams(products.toList(), isAdditionalSim))
        (result as Result.Success).value.orderUuid
    }

    /** The customer's ordered SIMs as the backend reports them in the session. */
    fun orderProducts(): List<LoginResponse.OrderProduct> = runBlocking {
        get<CustomerApi>().login(token).response!!.orderProduct
    }
}
