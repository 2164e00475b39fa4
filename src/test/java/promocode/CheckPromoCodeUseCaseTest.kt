package promocode

import app.orders.OrderSession
import com.ralrolix.undo.AppTestRunner
import domain.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** J19: promo codes are checked at the backend stand-in, then added to the order. */
@RunWith(AppTestRunner::class)
class CheckPromoCodeUseCaseTest {

    @get:Rule
    val session = OrderSession()

    private fun check(code: String) = runBlocking { session.get<CheckPromoCodeUseCase>().run(CheckPromoCodeParams(code)) }

    @Test
    fun `an unknown code is refused`() {
        assertTrue(check("NOSUCHCODE") is Result.Failure)
    }

    @Test
    fun `a valid code is accepted and added to the order`() {
        val checked = check("WELCOME10")
        assertTrue(checked is Result.Success && checked.value.promoName == "WELCOME10")
        session.placeOrder(session.firstOffer(bySim = true))

        val added = runBlocking { session.get<AddPromoCodeUseCase>().run(PromoApplyParams.Onboarding("WELCOME10")) }

        assertTrue(added is Result.Success)
        assertEquals("WELCOME10", session.orderProducts().single().promo?.code)
    }
}
