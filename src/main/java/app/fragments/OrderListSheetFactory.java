package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.orders2.OrderListBottomSheetFragment;

/**
 * Builds the order list bottom sheet with a single argument.
 */
public final class OrderListSheetFactory implements sa.b_2 {
    public final boolean itsMe;

    public OrderListSheetFactory(boolean itsMe) {
        this.itsMe = itsMe;
    }

    @Override // sa.b_2
    public final Object i(Object value) {
        boolean itsMe = this.itsMe;
        gi.j_2.f((androidx.fragment.app.w_2) value, "it");
        OrderListBottomSheetFragment.Companion.getClass();
        Fragment fragment = new OrderListBottomSheetFragment();
        Bundle bundle = new Bundle();
        // Readers must use this exact key. With Bundle.getBoolean's default, a missing key reads
        // back as false.
        bundle.putBoolean("OrderListBottomSheetFragment.args_parameters.its_me", itsMe);
        fragment.setArguments(bundle);
        return fragment;
    }
}
