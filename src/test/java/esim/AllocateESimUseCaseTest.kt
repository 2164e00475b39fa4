package esim

import app.sim.TariffApp
import domain.LoginRequest2
import domain.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Installing an eSIM: the tariff tab's install button gets the eSIM's QR code picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AllocateESimUseCaseTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun theQrCodeOfTheESimIsReturned() {
        val sim = app.signIn("emma@example.com")

        val result = runBlocking { app.get<AllocateESimUseCase>().run(LoginRequest2(sim.uuid)) }

        assertTrue((result as Result.Success).value.startsWith("data:image/png;base64,"))
    }
}
