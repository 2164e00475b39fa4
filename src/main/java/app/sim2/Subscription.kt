/*
 * Models each page of the SIM card pager as a sealed class whose subclasses fix their Status in
 * the constructor, so a page's type follows from which subclass is built. Status doubles as the
 * pager's view type through its ordinal, and fromTypeId turns a view type back into a Status. New
 * and Blocked carry only an id and fall back to the base defaults, while every other subclass
 * overrides uuid, tariffName and simCardInfo with its own data.
 */
package app.sim2

import app.ui.base.Identifiable
import com.ralrolix.undo.core.models.responses.LoginResponse
import java.time.LocalDate

/**
 * One page of the SIM card pager on the Tariff tab: a customer product (Existing), an order product
 * on its way to activation, or the card that orders another SIM (New).
 */
sealed class Subscription(val status: Status) : Identifiable {
    /**
     * Defaults for pages without a SIM behind them: New and Blocked keep the empty uuid and tariff
     * name and the null simCardInfo, and every other subclass overrides all three.
     */
    open val uuid: String get() = ""
    open val tariffName: String get() = ""
    open val simCardInfo: SimCardInfo? get() = null

    /**
     * The pager's view types are these positions; the last three are view types of an Existing
     * card only, picked by its uiStatus.
     */
    enum class Status {
        NEW,
        EXISTING,
        P_SIM_NON_ACTIVATED,
        E_SIM_NON_INSTALLED,
        BLOCKED,
        STARTED_ACTIVATION,
        PORT_IN_FAILED,
        ACTIVATION_FAILED,
        SIM_SUSPENDED,
        SIM_DEACTIVATED,
        SIM_LOST;

        /**
         * The ordinal is the view type, so the order of the entries above is the mapping;
         * inserting or moving an entry changes the type id of every entry after it.
         */
        val typeId: Int get() = ordinal

        /** Whether a card of this type shows the usage counters and add-ons under the pager. */
        fun hasSimCardInfo(): Boolean = this != NEW && this != BLOCKED

        companion object {
            /**
             * Reverses typeId. A null id, or one outside 0 until entries.size, gives null instead
             * of throwing: fromTypeId(1) is EXISTING, and fromTypeId(11) is null because there are
             * 11 entries, numbered 0 to 10.
             */
            fun fromTypeId(typeId: Int?): Status? = typeId?.let { entries.getOrNull(it) }
        }
    }

    /**
     * Has no uuid, tariff or SIM card info of its own, and hasSimCardInfo is false for its status.
     */
    data class New(override val id: Long) : Subscription(Status.NEW)

    /**
     * Same defaults as New; hasSimCardInfo is false for BLOCKED as well.
     */
    data class Blocked(override val id: Long) : Subscription(Status.BLOCKED)

    /**
     * Always passes EXISTING, whatever uiStatus holds, so the finer state of the card is carried
     * by uiStatus and not by status.
     */
    data class Existing(
        override val id: Long,
        override val uuid: String,
        val offerUuid: String,
        override val tariffName: String,
        val isSecondarySim: Boolean,
        val isESim: Boolean,
        val name: String,
        val phoneNumber: String?,
        val feePerMonth: Double,
        val nextRenewal: String,
        override val simCardInfo: SimCardInfo,
        val dataRoaming: Boolean,
        val dataRoamingEu: Boolean,
        val premiumNumbers: Boolean,
        val activatedAt: LocalDate?,
        val pendingState: LoginResponse.PendingState?,
        val outOfBundleUsage: Double,
        val brineLor: BrineLorInfo?,
        val isFraudSim: Boolean,
        val isSwapBlocked: Boolean,
        val promoCodeInfo: PromoCodeInfo?,
        val uiStatus: SimStatus,
    ) : Subscription(Status.EXISTING)

    /**
     * An order product that carries the offer, the price and the SIM card info, but no activation
     * date, roaming flags or add-on state.
     */
    data class PSimNonActivated(
        override val id: Long,
        override val uuid: String,
        val offerUuid: String,
        val phoneNumber: String?,
        val feePerMonth: Double,
        override val tariffName: String,
        val isSecondarySim: Boolean,
        override val simCardInfo: SimCardInfo,
    ) : Subscription(Status.P_SIM_NON_ACTIVATED)

    /**
     * Has the same fields as PSimNonActivated; the two differ only in the status they pass up.
     */
    data class ESimNonInstalled(
        override val id: Long,
        override val uuid: String,
        val offerUuid: String,
        val phoneNumber: String?,
        val feePerMonth: Double,
        override val tariffName: String,
        val isSecondarySim: Boolean,
        override val simCardInfo: SimCardInfo,
    ) : Subscription(Status.E_SIM_NON_INSTALLED)

    /**
     * StartedActivation, ActivationFailed and PortInFailed share these fields, which add isESim to
     * the order product fields, and differ only in their status.
     */
    data class StartedActivation(
        override val id: Long,
        override val uuid: String,
        val offerUuid: String,
        override val tariffName: String,
        val isSecondarySim: Boolean,
        val isESim: Boolean,
        val phoneNumber: String?,
        val feePerMonth: Double,
        override val simCardInfo: SimCardInfo,
    ) : Subscription(Status.STARTED_ACTIVATION)

    /**
     * Same fields as StartedActivation, with ACTIVATION_FAILED as its status.
     */
    data class ActivationFailed(
        override val id: Long,
        override val uuid: String,
        val offerUuid: String,
        override val tariffName: String,
        val isSecondarySim: Boolean,
        val isESim: Boolean,
        val phoneNumber: String?,
        val feePerMonth: Double,
        override val simCardInfo: SimCardInfo,
    ) : Subscription(Status.ACTIVATION_FAILED)

    /**
     * Same fields as StartedActivation, with PORT_IN_FAILED as its status.
     */
    data class PortInFailed(
        override val id: Long,
        override val uuid: String,
        val offerUuid: String,
        override val tariffName: String,
        val isSecondarySim: Boolean,
        val isESim: Boolean,
        val phoneNumber: String?,
        val feePerMonth: Double,
        override val simCardInfo: SimCardInfo,
    ) : Subscription(Status.PORT_IN_FAILED)
}
