/*
 * Stateless response callback that accepts any sheet choice and does nothing with it, nor with its
 * call argument.
 */
package addon.manage

import callbacks.ResponseCallback
import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice
import navigation.dialogs.ApiCallWithDefaults

internal object IgnoreChoiceResult : ResponseCallback {
    override fun invoke(call: ApiCallWithDefaults, result: Choice) { }
}
