/*
 * Creates an OrderListBottomSheetFragment whose only argument is the itsMe flag, stored under
 * "OrderListBottomSheetFragment.args_parameters.its_me".
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.orders2.OrderListBottomSheetFragment;

public final class OrderListSheetFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final boolean itsMe;

    public OrderListSheetFactory(boolean itsMe) {
        this.itsMe = itsMe;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        boolean itsMe = this.itsMe;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) value, "it");
        OrderListBottomSheetFragment.Companion.getClass();
        Fragment fragment = new OrderListBottomSheetFragment();
        Bundle bundle = new Bundle();
        // This key is spelled its_me, while AvailableOffersFactory uses itsme. The two spellings
        // are separate Bundle keys and are not interchangeable.
        bundle.putBoolean("OrderListBottomSheetFragment.args_parameters.its_me", itsMe);
        fragment.setArguments(bundle);
        return fragment;
    }
}
