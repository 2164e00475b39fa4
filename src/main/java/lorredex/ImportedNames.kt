package lorredex

import app.esim.compatibility.EsimCompatibilityParameters
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import navigation.dialogs.ApiCallWithDefaults
import network.ApiService

/*
 * The names the SIM swap sheet calls things by, each the declaration it stands for.
 */

/** Sends [result] to the listener of [key], as [ApiService.sendResult] does. */
internal fun ApiService.sendResult(result: Any, key: String) = sendResult(result, requestKey = key)

/** Shows [screen] over the current screens. */
internal fun ApiService.openDialog(screen: ApiCallWithDefaults) = showDialog(screen)

/**
 * The eSIM compatibility check of [esimList], in its normal style; [shouldShowErrorDialog] is not
 * used.
 */
@Suppress("UNUSED_PARAMETER")
internal fun EsimCompatibilityParameters(
    esimList: Map<String, List<ESimDevicesResponse.Device>>,
    shouldShowErrorDialog: Boolean,
): EsimCompatibilityParameters = EsimCompatibilityParameters(devices = esimList, needBackground = true)
