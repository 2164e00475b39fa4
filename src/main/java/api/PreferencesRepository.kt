package api

import app.battery.SaveBatteryStatusParams
import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.core.models.responses.common.Customer
import com.ralrolix.undo.core.models.responses.common.CustomerDevice
import kotlinx.coroutines.flow.Flow
import undo.domain.carbon.CarbonStatus

/**
 * Local key-value state for the session, customer, device and security settings. Suspend members
 * may touch storage off the main thread, while plain members are expected to be cheap reads or
 * writes. Each value is written and read under one key.
 */
interface PreferencesRepository {
    suspend fun setCarbonStatus(status: CarbonStatus?)
    suspend fun getCarbonStatus(): CarbonStatus?
    fun setLastSyncTime(timestamp: Long)
    fun getLastSyncTime(): Long
    fun setDeviceCount(count: Int)
    fun getDeviceCount(): Int?
    suspend fun saveCustomerDevice(device: CustomerDevice?)
    suspend fun getCurrentDevice(): CustomerDevice?
    /**
     * Uuids of the ordered SIMs whose delivery is still to be started; new ones go first.
     */
    fun setCustomerDevices(devices: List<String>)
    fun getCustomerDevices(): List<String>
    fun clearCustomerCache()
    suspend fun saveCustomer(customer: Customer?)
    suspend fun getCustomer(): Customer
    /**
     * Clears the session, the passcode and every stored value except the promo marks and the
     * Firebase token, and empties the cart.
     */
    suspend fun logout()
    /**
     * A null passcode clears it, and getPasscode then returns null.
     */
    suspend fun setPasscode(passcode: String?)
    suspend fun getPasscode(): String?
    suspend fun deletePasscode()
    /** Whether the customer has a SIM card (a product or an order), set at each sign-in. */
    fun setAutoLogin(enabled: Boolean)
    fun isAutoLogin(): Boolean
    suspend fun isBiometryEnabled(): Boolean
    suspend fun setBiometry(enabled: Boolean)
    /** Whether the customer has an owner customer, that is, is a secondary user. */
    fun setHasOwnerCustomer(hasOwnerCustomer: Boolean)
    fun hasOwnerCustomer(): Boolean
    fun setCustomerProduct(product: LoginResponse.CustomerProduct)
    fun getCustomerProductInfo(): LoginResponse.CustomerProduct?
    /** Emits true once a call was refused for an expired session. */
    fun observeNeedToLogout(): Flow<Boolean>
    fun setNeedToLogout()
    suspend fun setFirebaseToken(token: String?)
    suspend fun getFirebaseToken(): String?
    suspend fun setSessionToken(token: String?)
    suspend fun getSessionToken(): String?
    /** The stored customer's uuid, "" when none. */
    fun observeSession(): Flow<String>
    fun addCustomerUuidWithPromoShown(uuid: String)
    suspend fun hasPromoBeenShown(): Boolean
    suspend fun getLastTenBatteryStatuses(): SaveBatteryStatusParams
    suspend fun setLastTenBatteryStatuses(batteryStatuses: SaveBatteryStatusParams)
    fun isReferrerInfoSaved(): Boolean
    fun setReferrerInfoSaved()
    fun setVersionCode(versionCode: Int)
    fun getVersionCode(): Int
}
