/*
 * Produces an EditAddressFragment that carries the address to edit and a business flag. create
 * rejects a null addressParams first, then stores it as a Parcelable and the flag as a boolean
 * under two fixed keys before returning the new fragment.
 */
package app.fragments;

import android.os.Bundle;

import app.address.AddressParams;
import ui.editaddress.EditAddressFragment;

public final class EditAddressFragmentFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final AddressParams addressParams;
    public final boolean isBusiness;

    public EditAddressFragmentFactory(AddressParams addressParams, boolean isBusiness) {
        this.addressParams = addressParams;
        this.isBusiness = isBusiness;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        AddressParams addressParams = this.addressParams;
        boolean isBusiness = this.isBusiness;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addressParams, "$addressParams");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        EditAddressFragment.Companion.getClass();
        EditAddressFragment fragment = new EditAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EditAddressFragment.args_parameters", addressParams);
        // This key uses the "arg_is_business" form rather than the "args_parameters" prefix used
        // for the address, so the two keys do not follow one shared pattern.
        bundle.putBoolean("EditAddressFragment.arg_is_business", isBusiness);
        fragment.setArguments(bundle);
        return fragment;
    }
}
