/*
 * Success listener for the FCM token request. It wraps the token as the login of a LoginRequest2
 * and hands it to ChangeFirebaseTokenUseCase, with RegisterErrorHandlers receiving the result.
 */
package messaging

import android.content.Context
import app.firebase.RegisterErrorHandlers
import com.google.android.gms.tasks.OnSuccessListener
import domain.LoginRequest2
import domain.firebase.ChangeFirebaseTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receives the FCM token at app start and hands it to the token use case, the same way
 * FirebaseCloudMessagingService.onNewToken does with a new token.
 */
class TokenListener(context: Context) : OnSuccessListener<String>, KoinComponent {

    /**
     * Resolved from Koin on first use, so the use case must be registered before onSuccess runs.
     */
    private val tokenUseCase: ChangeFirebaseTokenUseCase by inject()

    override fun onSuccess(token: String) {
        // Each call creates a new IO scope that no lifecycle owns, so the update keeps running
        // after the caller is gone.
        tokenUseCase.execute(
            scope = CoroutineScope(Dispatchers.IO),
            params = LoginRequest2(login = token),
            onResult = RegisterErrorHandlers
        )
    }
}
