/*
 * Sheet arguments: devices goes to the view model in Init, and needBackground chooses the sheet
 * theme.
 */
package app.esim.compatibility

import android.os.Parcelable
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class EsimCompatibilityParameters(
    val devices: Map<String, List<ESimDevicesResponse.Device>>,
    val needBackground: Boolean,
) : Parcelable
