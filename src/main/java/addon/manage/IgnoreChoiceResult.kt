package addon.manage

import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice

/**
 * Callback for sheets whose answer needs no action; every choice, including an unexpected one, is
 * dropped.
 */
internal object IgnoreChoiceResult : ResponseCallback {
    override fun invoke(call: ApiCallWithDefaults, result: Choice) { }
}
