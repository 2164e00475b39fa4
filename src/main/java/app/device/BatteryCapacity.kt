/*
 * Reads the battery level from BatteryManager's capacity property and falls back to 0 when the
 * service is absent.
 */
package app.device

import android.content.Context
import android.os.BatteryManager

/**
 * The battery's charge in percent, as the sign-in requests report it; 0 when the device gives none.
 */
fun getBatteryCapacity(context: Context): Long {
    val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
    val capacity = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
    // coerceAtLeast turns any negative reading into 0.
    return capacity.coerceAtLeast(0).toLong()
}
