package storage

import android.content.SharedPreferences

/**
 * Key-value storage of the session, customer and device state, kept in the app's
 * SharedPreferences. Objects are stored as JSON strings, lists as comma-separated strings in their
 * order.
 */
class PreferencesStore(val prefs: SharedPreferences) {

    var sessionToken: String
        get() = prefs.getString(KEY_SESSION_TOKEN, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_SESSION_TOKEN, value).apply()

    var fcmToken: String
        get() = prefs.getString(KEY_FCM_TOKEN, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_FCM_TOKEN, value).apply()

    var passcodeHash: String
        get() = prefs.getString(KEY_PASSCODE, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_PASSCODE, value).apply()

    var passcodeSet: Boolean
        get() = prefs.getBoolean(KEY_PASSCODE_SET, false)
        set(value) = prefs.edit().putBoolean(KEY_PASSCODE_SET, value).apply()

    var autoLogin: Boolean
        get() = prefs.getBoolean(KEY_AUTO_LOGIN, false)
        set(value) = prefs.edit().putBoolean(KEY_AUTO_LOGIN, value).apply()

    var biometryEnabled: Boolean
        get() = prefs.getBoolean(KEY_BIOMETRY, false)
        set(value) = prefs.edit().putBoolean(KEY_BIOMETRY, value).apply()

    var hasOwnerCustomer: Boolean
        get() = prefs.getBoolean(KEY_HAS_OWNER_CUSTOMER, false)
        set(value) = prefs.edit().putBoolean(KEY_HAS_OWNER_CUSTOMER, value).apply()

    var referrerInfoSaved: Boolean
        get() = prefs.getBoolean(KEY_REFERRER_INFO_SAVED, false)
        set(value) = prefs.edit().putBoolean(KEY_REFERRER_INFO_SAVED, value).apply()

    var customerJson: String
        get() = prefs.getString(KEY_CUSTOMER, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_CUSTOMER, value).apply()

    var deviceJson: String
        get() = prefs.getString(KEY_DEVICE, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_DEVICE, value).apply()

    var customerProduct: String
        get() = prefs.getString(KEY_CUSTOMER_PRODUCT, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_CUSTOMER_PRODUCT, value).apply()

    var deviceCount: Int
        get() = prefs.getInt(KEY_DEVICE_COUNT, 0)
        set(value) = prefs.edit().putInt(KEY_DEVICE_COUNT, value).apply()

    var lastSyncTime: Long
        get() = prefs.getLong(KEY_LAST_SYNC_TIME, 0L)
        set(value) = prefs.edit().putLong(KEY_LAST_SYNC_TIME, value).apply()

    var versionCode: Int
        get() = prefs.getInt(KEY_VERSION_CODE, 0)
        set(value) = prefs.edit().putInt(KEY_VERSION_CODE, value).apply()

    /** The carbon status as JSON, "" when none is stored. */
    var carbonStatus: String
        get() = prefs.getString(KEY_CARBON_STATUS, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_CARBON_STATUS, value).apply()

    /** The last battery statuses as JSON, "" when none are stored. */
    var lastTenBatteryStatuses: String
        get() = prefs.getString(KEY_BATTERY_STATUSES, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_BATTERY_STATUSES, value).apply()

    /** Uuids of the ordered SIMs whose delivery is still to be started. */
    fun customerDevices(): List<String> = getList(KEY_CUSTOMER_DEVICES)

    fun setCustomerDevices(devices: List<String>) = putList(KEY_CUSTOMER_DEVICES, devices)

    /** Uuids of the customers who were already shown the promo; kept on logout. */
    fun customerUuidsWithPromoShown(): List<String> = getList(KEY_PROMO_SHOWN)

    fun setCustomerUuidsWithPromoShown(uuids: List<String>) = putList(KEY_PROMO_SHOWN, uuids)

    private fun getList(key: String): List<String> =
        prefs.getString(key, "").orEmpty().split(",").filter { it.isNotEmpty() }

    private fun putList(key: String, values: List<String>) {
        prefs.edit().putString(key, values.joinToString(",")).apply()
    }

    private companion object {
        const val KEY_SESSION_TOKEN = "be.undo.app.pref_session_token"
        const val KEY_FCM_TOKEN = "be.undo.app.pref_fcm_token"
        const val KEY_PASSCODE = "be.undo.app.pref_passcode"
        const val KEY_PASSCODE_SET = "be.undo.app.pref_passcode_set"
        const val KEY_AUTO_LOGIN = "be.undo.app.pref_auto_login"
        const val KEY_BIOMETRY = "be.undo.app.pref_biometry_enabled"
        const val KEY_HAS_OWNER_CUSTOMER = "be.undo.app.pref_has_owner_customer"
        const val KEY_REFERRER_INFO_SAVED = "be.undo.app.pref_referrer_info_saved"
        const val KEY_CUSTOMER = "be.undo.app.pref_customer"
        const val KEY_DEVICE = "be.undo.app.pref_device"
        const val KEY_CUSTOMER_PRODUCT = "be.undo.app.pref_customer_product"
        const val KEY_DEVICE_COUNT = "be.undo.app.pref_device_count"
        const val KEY_LAST_SYNC_TIME = "be.undo.app.pref_last_sync_time"
        const val KEY_VERSION_CODE = "be.undo.app.pref_version_code"
        const val KEY_CARBON_STATUS = "be.undo.app.pref_carbon_status"
        const val KEY_BATTERY_STATUSES = "be.undo.app.pref_last_ten_battery_statuses"
        const val KEY_CUSTOMER_DEVICES = "be.undo.app.pref_customer_devices"
        const val KEY_PROMO_SHOWN = "be.undo.app.pref_customer_uuids_with_promo_shown"
    }
}
