package callbacks

import com.ralrolix.undo.core.models.results.BottomSheetResult
import navigation.dialogs.ApiCallWithDefaults

/**
 * Receives the choice made in a dialog together with the dialog screen it was made in.
 */
typealias ResponseCallback = (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit
