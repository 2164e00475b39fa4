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
 * writes.
 */
interface PreferencesRepository {
    suspend fun setCarbonStatus(status: CarbonStatus?)
    suspend fun getCarbonStatus(): CarbonStatus?
    fun setLastSyncTime(timestamp: Long)
    fun setDeviceCount(count: Int)
    fun getDeviceCount(): Int?
    suspend fun setCurrentDevice(device: CustomerDevice?)
    suspend fun getCurrentDevice(): CustomerDevice?
    fun setCustomerDevices(devices: List<CustomerDevice>?)
    suspend fun clearCurrentDevice()
    fun getCustomerDevices(): List<CustomerDevice>
    suspend fun setCustomer(customer: Customer?)
    suspend fun getCustomer(): Customer?
    suspend fun clearCustomer()
    /**
     * Clears session-related state, as distinct from clearAll, clear and clearLocalData, which
     * cover wider scopes.
     */
    suspend fun resetSession()
    /**
     * A null passcode clears it, and getPasscode then returns null.
     */
    suspend fun setPasscode(passcode: String?)
    suspend fun getPasscode(): String?
    fun isPasscodeSet(): Boolean?
    suspend fun isBiometryEnabled(): Boolean
    suspend fun setBiometry(enabled: Boolean)
    fun setCustomerProduct(product: LoginResponse.CustomerProduct)
    fun getCustomerProductInfo(): LoginResponse.CustomerProduct?
    fun setAutoLogin(enabled: Boolean)
    fun observeBiometryEnabled(): Flow<Boolean>
    suspend fun setFirebaseToken(token: String?)
    suspend fun setSessionToken(token: String?)
    suspend fun getSessionToken(): String?
    fun observeSession(): Flow<Boolean>
    fun clearCustomerCache()
    fun clearLocalData()
    fun setCustomerPhone(phone: String)
    fun getCustomerId(): Long?
    suspend fun getLastTenBatteryStatuses(): SaveBatteryStatusParams
    suspend fun setLastTenBatteryStatuses(batteryStatuses: SaveBatteryStatusParams)
    fun isLoggedIn(): Boolean?
    fun setBiometryEnabled(enabled: Boolean)
    /**
     * Nullable, so callers must treat null as "unknown" rather than false.
     */
    fun isTokenValid(): Boolean?
    fun getLanguage(): String?
    suspend fun clearAll()
    fun clear()
}
