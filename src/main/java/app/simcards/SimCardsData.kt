/*
 * Holds the result of GetSimCardsUseCase: the SIM limit, the combined subscription list, the
 * customer flags and the ordered SIM ids to activate.
 */
package app.simcards

import app.sim2.Subscription
import java.time.LocalDate

data class SimCardsData(
    val maxCount: Int,
    val simCards: List<Subscription>,
    val isSecondaryUser: Boolean,
    val isBusiness: Boolean,
    val simCardsUuidsToActivate: List<String>,
    val customerCreatedAt: LocalDate?,
    val isFirebaseTokenNull: Boolean,
    val isFraudUser: Boolean,
    val canCreateOrder: Boolean,
    val hasSuspended: Boolean,
)
