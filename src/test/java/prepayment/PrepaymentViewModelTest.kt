package prepayment

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.orders.OrderSession
import app.usecases.customer.AcceptCustomerAgreementsParams
import app.usecases.customer.AcceptCustomerAgreementsWithPrepaymentUseCase
import com.ralrolix.undo.AppTestRunner
import domain.Result
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf

/**
 * J20 / J21: accepting the terms of a placed order hands out the prepayment secret; the payment
 * page's success is trusted only once the payment provider (the stand-in's markPaid) settled it.
 */
@RunWith(AppTestRunner::class)
class PrepaymentViewModelTest {

    @get:Rule
    val session = OrderSession()

    @Test
    fun `the order is confirmed only once the prepayment is paid`() {
        session.placeOrder(session.firstOffer(bySim = true))
        val accepted = runBlocking {
            session.get<AcceptCustomerAgreementsWithPrepaymentUseCase>().run(AcceptCustomerAgreementsParams(true, true, false))
        }
        val secret = (accepted as Result.Success).value.clientSecret!!
        val viewModel = org.koin.core.context.GlobalContext.get().get<PrepaymentViewModel> { parametersOf(secret, true) }
        val effects = mutableListOf<Any>()
        viewModel.viewModelScope.launch { viewModel.viewEffects.collect { effects += it } }

        viewModel.handleViewEvent(OnSuccessPrepayment)
        waitFor(effects, 1)
        session.backend.markPaid(secret)
        viewModel.handleViewEvent(OnSuccessPrepayment)
        waitFor(effects, 2)

        assertEquals(listOf(BackToFinalOrderSummary(true), GoToOrderIsConfirmed(true)), effects)
    }

    private fun waitFor(effects: List<Any>, count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (effects.size < count) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
