/*
 * Builds an AvailableOffersFragment for Cicerone navigation from six values captured when the
 * factory is constructed. The constructor stores them in final fields. create is called with the
 * FragmentFactory, copies each value into a new Bundle under a fixed
 * "AvailableOffersFragment.args_parameters." key, and attaches that Bundle as the fragment's
 * arguments.
 */
package app.fragments;

import android.os.Bundle;

import app.offers2.AvailableOffersFragment;
import order.model.OrderInfo;

public final class AvailableOffersFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final boolean itsMe;
    public final String offer;
    public final String product;
    public final boolean isAdditionalSim;
    public final boolean isEditing;
    public final OrderInfo orderInfo;

    public AvailableOffersFactory(boolean itsMe, String offer, String product, boolean isAdditionalSim, boolean isEditing, OrderInfo orderInfo) {
        this.itsMe = itsMe;
        this.offer = offer;
        this.product = product;
        this.isAdditionalSim = isAdditionalSim;
        this.isEditing = isEditing;
        this.orderInfo = orderInfo;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        boolean itsMe = this.itsMe;
        String offer = this.offer;
        String product = this.product;
        boolean isAdditionalSim = this.isAdditionalSim;
        boolean isEditing = this.isEditing;
        OrderInfo orderInfo = this.orderInfo;
        // Only the FragmentFactory argument is null-checked. offer, product and orderInfo go into
        // the Bundle as given, so a null value is stored as a null entry and is not rejected.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) value, "it");
        AvailableOffersFragment.Companion.getClass();
        // Each create call makes a new fragment and a new Bundle, so fragments built from the same
        // factory never share an arguments object.
        AvailableOffersFragment availableOffersFragment = new AvailableOffersFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("AvailableOffersFragment.args_parameters.itsme", itsMe);
        bundle.putString("AvailableOffersFragment.args_parameters.offer", offer);
        bundle.putString("AvailableOffersFragment.args_parameters.product", product);
        bundle.putBoolean("AvailableOffersFragment.args_parameters.is_additional_sim", isAdditionalSim);
        bundle.putBoolean("AvailableOffersFragment.args_parameters.is_editing", isEditing);
        bundle.putParcelable("AvailableOffersFragment.args_parameters.order_info", orderInfo);
        availableOffersFragment.setArguments(bundle);
        return availableOffersFragment;
    }
}
