package app.ui.spacing

import android.content.SharedPreferences
import timber.log.Timber
import java.util.Arrays
import kotlin.reflect.KProperty

/**
 * A generic read/write property delegate backed by SharedPreferences
 * This can be used e.g. for the automatic wrapping of Shared Preference
 */
internal class PreferenceDelegate<T : Any>(
    private val preference: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) {

    /**
     * Dispatches on the runtime type of defaultValue; the stored value must have been written with
     * the same type or SharedPreferences may throw ClassCastException.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Check for type of defaultValue since generics can't be asserted on runtime because of type erasure
        @Suppress("UNCHECKED_CAST")
        return when (defaultValue) {
            is String -> preference.getString(key, defaultValue)
            is Long -> preference.getLong(key, defaultValue)
            is Boolean -> preference.getBoolean(key, defaultValue)
            is Float -> preference.getFloat(key, defaultValue)
            is Double -> if (preference.contains(key)) {
                // Return Double.longBitsToDouble(...) as casting doesn't work here:
                java.lang.Double.longBitsToDouble(preference.getLong(key, 0))
            } else {
                // Doubles are stored as their raw long bits, so only a key written by setValue
                // reads back correctly.
                defaultValue as Double
            }
            is Int -> preference.getInt(key, defaultValue)
            is ByteArray -> {
                // The sentinel marks an absent key; a stored string equal to it, in any case, also
                // yields the default.
                val byteString = preference.getString(key, "NON_EXISTING_KEY")
                if (byteString == null || byteString.equals("NON_EXISTING_KEY", ignoreCase = true)) {
                    // Parses the Arrays.toString form, e.g. "[1, -2, 3]" gives bytes 1, -2, 3 by
                    // stripping the brackets and splitting on ", "; an empty array "[]" gives no
                    // bytes.
                    defaultValue as ByteArray
                } else byteString.substring(1, byteString.length - 1).split(", ").filter { it.isNotEmpty() }.map { it.toByte()}.toByteArray() as T
            }
            else -> throw IllegalArgumentException("Type is not supported!")
        } as T
    }

    /**
     * Supports the same types as getValue; anything else throws before anything is written.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preference.edit()

        when (value) {
            is String -> editor.putString(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            // Double is not supported, thus use the workaround to store the contents of the double with putLong as bitstring
            is Double -> editor.putLong(key, java.lang.Double.doubleToLongBits(value))
            is Int -> editor.putInt(key, value)
            is ByteArray -> editor.putString(key, Arrays.toString(value))
            else -> throw IllegalArgumentException("Type is not supported!")
        }

        // apply writes asynchronously and returns Unit, so isCommitted logs as kotlin.Unit, not a
        // success flag.
        val isCommitted = editor.apply()
        Timber.d("$key = $value, isCommitted = $isCommitted")
    }
}
