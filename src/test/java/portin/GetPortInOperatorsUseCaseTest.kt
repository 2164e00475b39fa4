package portin

import app.orders.OrderSession
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.core.models.requests.CreateOrderRequest.EOrderProductPortInOldSubscriptionType
import domain.Result
import kotlinx.coroutines.runBlocking
import order.model.OrderPortIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import usecase.Params

/** J18: a number is ported in with an operator from the backend's list, inside the order. */
@RunWith(AppTestRunner::class)
class GetPortInOperatorsUseCaseTest {

    @get:Rule
    val session = OrderSession()

    @Test
    fun `the order carries the port-in of a listed operator`() {
        val operators = runBlocking { session.get<GetPortInOperatorsUseCase>().run(object : Params {}) }
        val operator = (operators as Result.Success).value.first()
        val portIn = OrderPortIn(operator, "0123 456 789", "+32 470 12 34 56", EOrderProductPortInOldSubscriptionType.POSTPAID_PRIVATE)

        session.placeOrder(session.firstOffer(bySim = false, portIn = portIn))

        assertEquals(operator, session.orderProducts().single().portinDetails?.operatorName)
    }
}
