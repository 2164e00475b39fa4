/*
 * Builds the personal-data screen for navigation and decides where its result goes. create packs
 * the order info and the editing flag into the fragment's argument Bundle under fixed string keys.
 * It then registers a dispatcher for the listener in the host's result registry under one fixed
 * key.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.personaldata.PersonalDataFragment;
import kotlin.jvm.functions.Function1;
import navigation.fragments.FragmentFactory;
import order.model.OrderInfo;

public final class PersonalDataFactory implements FragmentFactory {
    public final OrderInfo orderInfo;
    public final boolean isEditing;
    public final DialogNavigator host;
    public final Function1 listener;

    public PersonalDataFactory(OrderInfo orderInfo, boolean isEditing, DialogNavigator host, Function1 listener) {
        this.orderInfo = orderInfo;
        this.isEditing = isEditing;
        this.host = host;
        this.listener = listener;
    }

    @Override // navigation.fragments.FragmentFactory
    public final Object create(Object obj) {
        Fragment fragment = new PersonalDataFragment();
        Bundle bundle = new Bundle();
        // orderInfo must be Parcelable to go into the Bundle.
        bundle.putParcelable("PersonalDataFragment.args_parameters_order_info", this.orderInfo);
        bundle.putBoolean("PersonalDataFragment.args_parameters_is_editing", this.isEditing);
        fragment.setArguments(bundle);
        // Forward the screen's result to the listener
        this.host.getResultRegistry().register("personal_data_fragment_result_key", new FragmentResultDispatcher(0, this.listener));
        return fragment;
    }
}
