/*
 * Wraps one SharedPreferences. Each typed property delegates to PreferenceDelegate under a fixed
 * key and gets a default when the key is absent. The two string lists are each packed into one
 * comma-joined string. No values are cached in this class; every access goes through prefs and the
 * delegate.
 */
package storage

import android.content.SharedPreferences
import app.ui.spacing.PreferenceDelegate

/**
 * Key-value storage of the session, customer and device state, kept in the app's
 * SharedPreferences. Objects are stored as JSON strings, lists as comma-separated strings in their
 * order.
 */
class PreferencesStore(val prefs: SharedPreferences) {

    /**
     * Defaults to an empty string until written, so readers must treat empty as no token.
     */
    var sessionToken: String by PreferenceDelegate(prefs, KEY_SESSION_TOKEN, "")

    var fcmToken: String by PreferenceDelegate(prefs, KEY_FCM_TOKEN, "")

    var passcodeHash: String by PreferenceDelegate(prefs, KEY_PASSCODE, "")

    /**
     * Defaults to false until written, like every Boolean here.
     */
    var passcodeSet: Boolean by PreferenceDelegate(prefs, KEY_PASSCODE_SET, false)

    var autoLogin: Boolean by PreferenceDelegate(prefs, KEY_AUTO_LOGIN, false)

    var biometryEnabled: Boolean by PreferenceDelegate(prefs, KEY_BIOMETRY, false)

    var hasOwnerCustomer: Boolean by PreferenceDelegate(prefs, KEY_HAS_OWNER_CUSTOMER, false)

    var referrerInfoSaved: Boolean by PreferenceDelegate(prefs, KEY_REFERRER_INFO_SAVED, false)

    var customerJson: String by PreferenceDelegate(prefs, KEY_CUSTOMER, "")

    var deviceJson: String by PreferenceDelegate(prefs, KEY_DEVICE, "")

    var customerProduct: String by PreferenceDelegate(prefs, KEY_CUSTOMER_PRODUCT, "")

    /**
     * Defaults to 0 until written.
     */
    var deviceCount: Int by PreferenceDelegate(prefs, KEY_DEVICE_COUNT, 0)

    /**
     * Defaults to 0L until written.
     */
    var lastSyncTime: Long by PreferenceDelegate(prefs, KEY_LAST_SYNC_TIME, 0L)

    /**
     * Defaults to 0 until written.
     */
    var versionCode: Int by PreferenceDelegate(prefs, KEY_VERSION_CODE, 0)

    /** The carbon status as JSON, "" when none is stored. */
    var carbonStatus: String by PreferenceDelegate(prefs, KEY_CARBON_STATUS, "")

    /** The last battery statuses as JSON, "" when none are stored. */
    var lastTenBatteryStatuses: String by PreferenceDelegate(prefs, KEY_BATTERY_STATUSES, "")

    /** Uuids of the ordered SIMs whose delivery is still to be started. */
    fun customerDevices(): List<String> = getList(KEY_CUSTOMER_DEVICES)

    /**
     * Replaces the whole stored list with the given one.
     */
    fun setCustomerDevices(devices: List<String>) = putList(KEY_CUSTOMER_DEVICES, devices)

    /** Uuids of the customers who were already shown the promo; kept on logout. */
    fun customerUuidsWithPromoShown(): List<String> = getList(KEY_PROMO_SHOWN)

    /**
     * Replaces the whole stored list with the given one.
     */
    fun setCustomerUuidsWithPromoShown(uuids: List<String>) = putList(KEY_PROMO_SHOWN, uuids)

    /**
     * Empty segments are dropped, so a missing key or an empty string reads as an empty list.
     * Example: "a,,b" reads as [a, b].
     */
    private fun getList(key: String): List<String> =
        prefs.getString(key, "").orEmpty().split(",").filter { it.isNotEmpty() }

    /**
     * Values must not contain commas, or they split into several entries on read, and empty values
     * are lost. apply updates memory at once and writes to disk in the background.
     */
    private fun putList(key: String, values: List<String>) {
        prefs.edit().putString(key, values.joinToString(",")).apply()
    }

    /**
     * The keys are fixed strings; renaming one leaves values stored under the old key unread.
     */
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
