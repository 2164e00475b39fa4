/*
 * Creates a PlacedOrderFragment for the Cicerone navigator and passes the stored email-verified
 * flag and OrderInfo through the fragment's arguments. The order info must be non-null, and each
 * create call returns a new fragment from the same stored values.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.order.PlacedOrderFragment;

import kotlin.jvm.internal.Intrinsics;

import order.model.OrderInfo;

public final class OrderConfirmedFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final boolean isEmailVerified;

    public final OrderInfo orderInfo;

    @Override
    public final Object create(Object argument) {
        boolean isEmailVerified = this.isEmailVerified;
        OrderInfo orderInfo = this.orderInfo;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) argument;

        Intrinsics.checkNotNullParameter(orderInfo, "$orderInfo");
        Intrinsics.checkNotNullParameter(it, "it");
        PlacedOrderFragment.Companion companion = PlacedOrderFragment.Companion;
        companion.getClass();
        Fragment orderConfirmedFragment = new PlacedOrderFragment();
        Bundle bundle = new Bundle();
        // These keys carry the OrderIsConfirmedFragment prefix rather than the class name; they
        // are the strings the receiving fragment has to look up.
        bundle.putBoolean("OrderIsConfirmedFragment.args_parameters.is_email_verified", isEmailVerified);
        bundle.putParcelable("OrderIsConfirmedFragment.args_parameters.order_info", orderInfo);
        orderConfirmedFragment.setArguments(bundle);
        return orderConfirmedFragment;
    }

    /**
     * The constructor takes orderInfo first and the flag second, the reverse of the field order.
     */
    public OrderConfirmedFactory(OrderInfo orderInfo, boolean isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
        this.orderInfo = orderInfo;
    }
}
