package app.undo.usagehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.UsageHistoryTypeBinding
import be.undo.app.R

/**
 * Inflates the layout of a usage history type item and binds its views.
 */
internal object UsageHistoryTypeInflater : (LayoutInflater, ViewGroup?, Boolean) -> UsageHistoryTypeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UsageHistoryTypeBinding {
        // Inflates without attaching so the view can be added manually below; attachToParent true
        // with a null parent throws.
        val view = inflater.inflate(R.layout.item_usage_history_type, parent, false)
        if (attachToParent) parent!!.addView(view)
        return UsageHistoryTypeBinding.bind(view)
    }
}
