/*
 * No-op response callback object: it ignores every choice from the sheet and changes no state.
 */
package addon.manage

import callbacks.ResponseCallback
import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice
import navigation.dialogs.ApiCallWithDefaults

internal object IgnoreSubscriptionResult : ResponseCallback {
    override fun invoke(call: ApiCallWithDefaults, result: Choice) { }
}
