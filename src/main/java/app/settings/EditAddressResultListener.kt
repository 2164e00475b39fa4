/*
 * Cicerone result callback that casts the result to AddressParams and passes it on.
 */
package app.settings

import app.address.AddressParams
import com.github.terrakok.cicerone.ResultListener

/**
 * Receives the address that the edit-address screen saved.
 */
class EditAddressResultListener(private val onAddress: (AddressParams) -> Unit) : ResultListener {
    override fun onResult(data: Any) {
        // Any data other than AddressParams throws ClassCastException here.
        onAddress(data as AddressParams)
    }
}
