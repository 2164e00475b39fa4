/*
 * The use case fills either mainSimUuid with subscriptions or notActivatedSimOptions, never both,
 * so callers can tell an activated main SIM apart.
 */
package app.domain.addons

import com.ralrolix.undo.core.models.responses.LoginResponse

data class MainSimSubscriptions(
    val mainSimUuid: String?,
    val subscriptions: List<LoginResponse.ProductSubscription>?,
    val notActivatedSimOptions: List<String>? = null,
    val customerTreesTotal: Double,
    val customerMoneyTotal: Double,
    val pendingAddons: Map<String, Boolean>? = null,
)
