package app.brinelor.type

import android.widget.ImageView
import navigation.dialogs.ApiCall
import app.binding.ToolbarBinding
import com.ralrolix.undo.brandbook.toggle.UndoToggleView
import app.esim.compatibility.EsimCompatibilityParameters
import app.fragments.UndoService
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import domain.AppError
import domain.Result
import domain.UseCase
import kotlinx.coroutines.CoroutineScope
import navigation.dialogs.ApiCallWithDefaults

/*
 * The names the SIM type screen of the swap calls things by, each the declaration it stands for.
 */

/** The swap reason sheet of the SIM [currentSimUuid] again, as [UndoService.simSwapReasonSheet]. */
internal fun UndoService.simSwapReasonSheet(
    currentSimUuid: String,
    currentMsisdn: String,
    devices: Map<String, List<ESimDevicesResponse.Device>>,
    targetTypeESim: Boolean,
    targetTypePhysical: Boolean,
): ApiCall = simSwapReasonSheet(currentSimUuid, currentMsisdn, devices, targetTypeESim, targetTypePhysical)

/** The eSIM compatibility check, as [UndoService.esimCompatibilitySheet]. */
internal fun UndoService.esimCompatibilitySheet(
    parameters: EsimCompatibilityParameters,
    onResult: (ApiCallWithDefaults, Boolean) -> Unit,
): ApiCall = esimCompatibilitySheet(parameters, onResult)

/** The eSIM compatibility check of [devices] for a SIM swap, in its normal style. */
@Suppress("UNUSED_PARAMETER")
internal fun EsimCompatibilityParameters(
    devices: Map<String, List<ESimDevicesResponse.Device>>,
    forSwappingSim: Boolean,
): EsimCompatibilityParameters = EsimCompatibilityParameters(devices = devices, needBackground = true)

/** Runs the use case in [scope], as [UseCase.run]. */
internal fun <P, T> UseCase<P, T>.run(
    scope: CoroutineScope,
    params: P?,
    completionHandler: (Result<AppError, T>) -> Unit,
) = run(scope, params, onResult = completionHandler)

/** [Result.either] under the names the view model uses. */
internal fun <E, T> Result<E, T>.handle(onError: (E) -> Unit, onSuccess: (T) -> Unit) = either(onError, onSuccess)

/** The toolbar's back button. */
internal val ToolbarBinding.ivBackButton: ImageView get() = backButton

/** Selects the eSIM side, telling the toggle's listener when [notifyEvent]. */
internal fun UndoToggleView.selectFirst(notifyEvent: Boolean) = selectFirst(withListener = notifyEvent)

/** Selects the SIM card side, telling the toggle's listener when [notifyEvent]. */
internal fun UndoToggleView.selectSecond(notifyEvent: Boolean) = selectSecond(withListener = notifyEvent)
