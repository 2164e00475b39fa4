/*
 * Keeps the customer's session, passcode, device, carbon status, battery history and assorted
 * flags in a PreferencesStore, mostly as plain strings or Gson JSON, where an empty string reads
 * back as null or as an empty object. Two state flows sit beside the store: the customer uuid,
 * seeded from the stored customer when the repository is built and updated by saveCustomer and
 * logout, and a need-to-logout flag raised by setNeedToLogout and lowered by a non-empty session
 * token. Suspend methods move store access onto Dispatchers.IO, while the plain methods touch the
 * store on the caller's thread. logout clears the passcode, the uuid flow and auto-login, then
 * strips every preference except two keys, and finally clears an OrderRepository if its Koin scope
 * is open.
 */
package api

import app.battery.SaveBatteryStatusParams
import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.core.models.responses.common.Customer
import com.ralrolix.undo.core.models.responses.common.CustomerDevice
import com.google.gson.Gson
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import order.OrderRepository
import storage.PreferencesStore
import undo.domain.carbon.CarbonStatus

class PreferencesRepositoryImpl(private val store: PreferencesStore) :
    PreferencesRepository, KoinComponent {
    /**
     * Exposed by observeNeedToLogout. It turns true only in setNeedToLogout and back to false only
     * in setSessionToken with a non-empty token.
     */
    private val _loggedInFlow = MutableStateFlow(false)
    /**
     * Holds "" whenever no customer is known. It is written by the init block, by saveCustomer and
     * by logout.
     */
    private val _customerIdFlow = MutableStateFlow("")

    init {
        // Emit initial customer id on load
        CoroutineScope(Dispatchers.IO).launch {
            _customerIdFlow.value = getCustomer().uuid ?: ""
        }
    }

    override fun isAutoLogin(): Boolean = store.autoLogin

    override suspend fun setSessionToken(token: String?) {
        // A null token is stored as "", so getSessionToken returns null for both null and ""
        // input.
        withContext(Dispatchers.IO) { store.sessionToken = token.orEmpty() }
        // A new session has not expired.
        if (!token.isNullOrEmpty()) _loggedInFlow.value = false
    }

    override suspend fun getSessionToken(): String? = withContext(Dispatchers.IO) {
        store.sessionToken.takeIf { it.isNotEmpty() }
    }

    override suspend fun getFirebaseToken(): String? = withContext(Dispatchers.IO) {
        store.fcmToken.takeIf { it.isNotEmpty() }
    }

    override suspend fun getPasscode(): String? = withContext(Dispatchers.IO) {
        store.passcodeHash.takeIf { it.isNotEmpty() }
    }

    override suspend fun setPasscode(passcode: String?) {
        withContext(Dispatchers.IO) { store.passcodeHash = passcode.orEmpty() }
    }

    /**
     * Compares the stored customer's uuid against the list that logout keeps, so the answer
     * survives a logout for the same customer.
     */
    override suspend fun hasPromoBeenShown(): Boolean =
        store.customerUuidsWithPromoShown().contains(getCustomer().uuid)

    override suspend fun setFirebaseToken(token: String?) {
        withContext(Dispatchers.IO) { store.fcmToken = token.orEmpty() }
    }

    override suspend fun getCurrentDevice(): CustomerDevice? = withContext(Dispatchers.IO) {
        val json = store.deviceJson
        // Example: deviceJson "" gives null without calling Gson at all.
        if (json.isNotEmpty()) Gson().fromJson(json, CustomerDevice::class.java) else null
    }

    override suspend fun deletePasscode() {
        withContext(Dispatchers.IO) {
            // Clearing the flag together with the hash leaves getPasscode returning null
            // afterwards.
            store.passcodeSet = false
            store.passcodeHash = ""
        }
    }

    override suspend fun setBiometry(enabled: Boolean) {
        withContext(coroutineContext) { store.biometryEnabled = enabled }
    }

    override suspend fun isBiometryEnabled(): Boolean = withContext(Dispatchers.IO) { store.biometryEnabled }

    override fun isReferrerInfoSaved(): Boolean = store.referrerInfoSaved

    override fun observeSession(): MutableStateFlow<String> = _customerIdFlow

    override fun observeNeedToLogout(): MutableStateFlow<Boolean> = _loggedInFlow

    /**
     * This method never returns null. Empty JSON, or JSON that Gson parses to null such as "null",
     * both fall back to Customer.createEmpty().
     */
    override suspend fun getCustomer(): Customer = withContext(Dispatchers.IO) {
        val json = store.customerJson
        if (json.isNotEmpty()) Gson().fromJson(json, Customer::class.java) ?: Customer.createEmpty() else Customer.createEmpty()
    }

    override fun getLastSyncTime(): Long = store.lastSyncTime

    override fun setNeedToLogout() {
        // Only changes false to true; a new session resets it to false. Logout leaves it as it is,
        // so a forced logout after the refusal does not make it emit again.
        if (!_loggedInFlow.value) _loggedInFlow.value = true
    }

    /**
     * Only the device id list is emptied. The customer JSON, the device JSON and deviceCount stay
     * as they are.
     */
    override fun clearCustomerCache() {
        store.setCustomerDevices(emptyList())
    }

    override suspend fun getCarbonStatus(): CarbonStatus? = withContext(Dispatchers.IO) {
        val json = store.carbonStatus
        if (json.isNotEmpty()) Gson().fromJson(json, CarbonStatus::class.java) else null
    }

    override suspend fun setCarbonStatus(status: CarbonStatus?) {
        // A null status is stored as "", which getCarbonStatus reads back as null.
        withContext(Dispatchers.IO) { store.carbonStatus = status?.let { Gson().toJson(it) } ?: "" }
    }

    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            // Runs its own IO switch nested inside this one, so the passcode is gone before the
            // preferences are wiped.
            deletePasscode()
            // This flow lives outside the store, so it is reset here by hand. Clearing the
            // preferences does not touch it.
            _customerIdFlow.value = ""
            store.autoLogin = false
            // Clear all preferences except exempt keys
            val exceptKeys = setOf(
                "be.undo.app.pref_customer_uuids_with_promo_shown",
                "be.undo.app.pref_fcm_token"
            )
            val editor = store.prefs.edit()
            // Keys are read from a snapshot of all entries, and every removal goes into one editor
            // that the single apply call commits together.
            store.prefs.all.keys.filterNot { it in exceptKeys }.forEach { editor.remove(it) }
            editor.apply()
            // Reset the repository held in its own Koin scope, if that scope is open
            getKoin().getScopeOrNull(OrderRepository::class.java.name)?.getOrNull<OrderRepository>()?.clear()
        }
    }

    override suspend fun saveCustomer(customer: Customer?) = withContext(Dispatchers.IO) {
        // Example: saveCustomer(null) stores "" and sets the uuid flow to "", just as logout does.
        val json = customer?.let { Gson().toJson(it) } ?: ""
        store.customerJson = json
        val uuid = customer?.uuid ?: ""
        if (_customerIdFlow.value != uuid) _customerIdFlow.value = uuid
    }

    override suspend fun saveCustomerDevice(device: CustomerDevice?) = withContext(Dispatchers.IO) {
        store.deviceJson = device?.let { Gson().toJson(it) } ?: ""
    }

    override fun setCustomerDevices(devices: List<String>) {
        val existing = store.customerDevices()
        // The new ids go first and nothing is deduplicated. For example, existing [a, b] and
        // devices [c, a] give [c, a, a, b].
        store.setCustomerDevices(devices + existing)
    }

    override fun getCustomerDevices(): List<String> = store.customerDevices()

    override fun getDeviceCount(): Int = store.deviceCount

    override fun setDeviceCount(count: Int) { store.deviceCount = count }

    override fun setReferrerInfoSaved() { store.referrerInfoSaved = true }

    override fun addCustomerUuidWithPromoShown(uuid: String) {
        val existing = store.customerUuidsWithPromoShown()
        // The uuid is prepended only when absent, so the newest entry comes first.
        if (!store.customerUuidsWithPromoShown().contains(uuid)) store.setCustomerUuidsWithPromoShown(listOf(uuid) + existing)
    }

    override fun setAutoLogin(enabled: Boolean) {
        store.autoLogin = enabled
    }

    override fun setHasOwnerCustomer(hasOwnerCustomer: Boolean) {
        store.hasOwnerCustomer = hasOwnerCustomer
    }

    override fun hasOwnerCustomer(): Boolean = store.hasOwnerCustomer

    override fun setCustomerProduct(product: LoginResponse.CustomerProduct) {
        // Stored without any check. getCustomerProductInfo returns null only while the stored
        // string is empty.
        val json = Gson().toJson(product)
        store.customerProduct = json
    }

    override fun getCustomerProductInfo(): LoginResponse.CustomerProduct? {
        return store.customerProduct.let { json ->
            if (json.isNotEmpty()) Gson().fromJson(json, LoginResponse.CustomerProduct::class.java) else null
        }
    }

    override fun setLastSyncTime(time: Long) {
        store.lastSyncTime = time
    }

    override suspend fun setLastTenBatteryStatuses(batteryStatuses: SaveBatteryStatusParams) {
        // Overwrites the whole list, serialized as JSON; nothing is appended or capped here.
        withContext(Dispatchers.IO) { store.lastTenBatteryStatuses = Gson().toJson(batteryStatuses) }
    }

    /**
     * Unlike the other JSON getters, parse failures are caught here as well, not only empty input.
     */
    override suspend fun getLastTenBatteryStatuses(): SaveBatteryStatusParams = withContext(Dispatchers.IO) {
        // A missing or unreadable value reads as an empty list.
        runCatching { Gson().fromJson(store.lastTenBatteryStatuses, SaveBatteryStatusParams::class.java) }.getOrNull()
            ?: SaveBatteryStatusParams(emptyList())
    }

    override fun setVersionCode(versionCode: Int) {
        store.versionCode = versionCode
    }

    override fun getVersionCode(): Int = store.versionCode
}
