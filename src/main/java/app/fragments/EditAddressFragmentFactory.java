package app.fragments;

import android.os.Bundle;

import app.address.AddressParams;
import ui.editaddress.EditAddressFragment;

/**
 * Builds the edit address screen from an address and a business flag.
 */
public final class EditAddressFragmentFactory implements sa.b_2 {
    public final AddressParams addressParams;
    public final boolean isBusiness;

    public EditAddressFragmentFactory(AddressParams addressParams, boolean isBusiness) {
        this.addressParams = addressParams;
        this.isBusiness = isBusiness;
    }

    @Override // sa.b_2
    public final Object i(Object value) {
        AddressParams addressParams = this.addressParams;
        boolean isBusiness = this.isBusiness;
        androidx.fragment.app.w_2 it = (androidx.fragment.app.w_2) value;
        gi.j_2.f(addressParams, "$addressParams");
        gi.j_2.f(it, "it");
        EditAddressFragment.Companion.getClass();
        EditAddressFragment fragment = new EditAddressFragment();
        Bundle bundle = new Bundle();
        // The two keys differ in shape: "args_parameters" and "arg_is_business". Each reader must
        // use its key exactly as written here.
        bundle.putParcelable("EditAddressFragment.args_parameters", addressParams);
        bundle.putBoolean("EditAddressFragment.arg_is_business", isBusiness);
        fragment.setArguments(bundle);
        return fragment;
    }
}
