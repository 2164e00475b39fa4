/*
 * Drives a two-step picker where the user chooses a brand and then a device of that brand, and
 * records whether that device supports eSIM. Init stores the brand-to-devices map. ContinueClicked
 * and SelectionConfirmed emit effects that open the brand list and the model list with the current
 * index preselected. The change events update the two indexes and post display actions, and
 * NextClicked sets deviceSelected before navigating forward.
 */
package app.esim.compatibility

import app.mapping.TextItemMapper
import app.sustainability.SimpleNavigationEffect
import app.ui.base.BaseViewModel
import be.undo.app.R
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse

class EsimDeviceViewModel : BaseViewModel() {

    /**
     * Keeps the map's key order, so a position picked in the brand list maps back to the same key
     * in devicesByBrand.
     */
    private var brandNames = emptyList<String>()
    private var devicesByBrand = emptyMap<String, List<ESimDevicesResponse.Device>>()

    /**
     * Positions from the picker lists; -1 means nothing picked, and the brand index is reset to
     * nothing only by its initial value.
     */
    private var selectedBrandIndex = -1
    private var selectedDeviceIndex = -1

    /**
     * Set only on NextClicked: true when a valid device is picked and its hasEsim equals 1.
     */
    var deviceSelected: Boolean = false

    override fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is Init -> {
                brandNames = viewEvent.devices.keys.toList()
                devicesByBrand = viewEvent.devices
            }

            Event.ContinueClicked -> emitViewEffect(
                OpenBrandSelecting(
                    TextItemMapper.toEditableItems(
                        title = null,
                        values = brandNames,
                        largeValues = false
                    ),
                    selectedBrandIndex
                )
            )

            Event.SelectionConfirmed -> {
                // No brand picked yet, so no list is opened.
                if (selectedBrandIndex == -1) return
                // getOrNull turns a position past the end into a null brand, which finds no
                // devices and leads to the error below.
                val selectedBrand = brandNames.getOrNull(selectedBrandIndex)
                val devices = devicesByBrand[selectedBrand]

                val items = devices?.let {
                    TextItemMapper.toEditableItems(
                        title = null,
                        values = it.map { device -> device.name },
                        largeValues = false
                    )
                }
                if (items == null) {
                    emitViewEffect(ShowError(getResourceProvider().getString(R.string.home_reminder_error_text)))
                } else {
                    emitViewEffect(
                        ModelBrandSelecting(
                            items,
                            selectedDeviceIndex
                        )
                    )
                }
            }

            is BrandNameChanged -> {
                selectedBrandIndex = viewEvent.selectedPosition
                // The old device position belongs to the previous brand's list; for example,
                // position 3 of brand A could point at a different device or past the end of brand
                // B.
                selectedDeviceIndex = -1
                postAction(
                    UpdateBrandName(
                        brandNames.getOrNull(selectedBrandIndex)
                            ?: getResourceProvider().getString(R.string.offer_details_device_brand_name)
                    )
                )
            }

            is ModelNameChanged -> {
                selectedDeviceIndex = viewEvent.selectedPosition
                val selectedDevice = devicesByBrand[brandNames.getOrNull(selectedBrandIndex)]
                    ?.getOrNull(selectedDeviceIndex)
                // Null when either the brand or the device position is out of range.
                if (selectedDevice == null) {
                    emitViewEffect(ShowError(getResourceProvider().getString(R.string.home_reminder_error_text)))
                } else {
                    postAction(
                        UpdateModelNameAndCompatibilityEsim(
                            selectedDevice.name,
                            selectedDevice.hasEsim == 1
                        )
                    )
                }
            }

            Event.NextClicked -> {
                val currentDevice = devicesByBrand[brandNames.getOrNull(selectedBrandIndex)]
                    ?.getOrNull(selectedDeviceIndex)
                // False when nothing valid is picked; navigation forward happens in every case.
                deviceSelected = currentDevice != null &&
                        currentDevice.hasEsim == 1
                emitViewEffect(SimpleNavigationEffect.forward)
            }
        }
    }

}
