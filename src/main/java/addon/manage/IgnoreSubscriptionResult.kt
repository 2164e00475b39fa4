package addon.manage

import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice

/**
 * Same as IgnoreChoiceResult: every choice is dropped without any event.
 */
internal object IgnoreSubscriptionResult : ResponseCallback {
    override fun invoke(call: ApiCallWithDefaults, result: Choice) { }
}
