package app.resources

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

class StringProvider(private val context: Context) {
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * The format args come first as a vararg, so resId must be passed by name.
     */
    fun getFormattedString(vararg args: String, @StringRes resId: Int): String {
        return context.getString(resId, *args)
    }

    fun getStringList(@ArrayRes resId: Int): List<String> {
        // Copies the array into a read-only list; an empty array yields an empty list.
        return context.resources.getStringArray(resId).toList()
    }
}
