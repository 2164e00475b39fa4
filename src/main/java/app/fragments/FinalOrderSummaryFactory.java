/*
 * Builds the FinalOrderSummaryFragment for navigation and passes three booleans and the order to
 * it as arguments. The values are fixed at construction. Each create call makes a new fragment and
 * Bundle, writes the booleans and the Parcelable OrderInfo under
 * "FinalOrderSummaryFragment.args_parameters." keys, and returns the fragment.
 */
package app.fragments;

import android.os.Bundle;

import app.order.screen.FinalOrderSummaryFragment;
import order.model.OrderInfo;

public final class FinalOrderSummaryFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final boolean isAdditionalSim;
    public final boolean isEmailVerified;
    public final boolean isAnyOrderProductHasPendingStatus;
    public final OrderInfo orderInfo;

    public FinalOrderSummaryFactory(boolean isAdditionalSim, boolean isEmailVerified, boolean isAnyOrderProductHasPendingStatus, OrderInfo orderInfo) {
        this.isAdditionalSim = isAdditionalSim;
        this.isEmailVerified = isEmailVerified;
        this.isAnyOrderProductHasPendingStatus = isAnyOrderProductHasPendingStatus;
        this.orderInfo = orderInfo;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        boolean isAdditionalSim = this.isAdditionalSim;
        boolean isEmailVerified = this.isEmailVerified;
        // The value is held in a shorter local name here, but its Bundle key still spells out the
        // full is_any_order_product_has_pending_status name.
        boolean hasPendingStatus = this.isAnyOrderProductHasPendingStatus;
        OrderInfo orderInfo = this.orderInfo;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) value;
        // orderInfo is the only captured value that is null-checked, because the booleans cannot
        // be null. A null order fails here before any fragment is created.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderInfo, "$orderInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        FinalOrderSummaryFragment.Companion.getClass();
        FinalOrderSummaryFragment finalOrderSummaryFragment = new FinalOrderSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FinalOrderSummaryFragment.args_parameters.is_additional_sim", isAdditionalSim);
        bundle.putBoolean("FinalOrderSummaryFragment.args_parameters.is_email_verified", isEmailVerified);
        bundle.putBoolean("FinalOrderSummaryFragment.args_parameters.is_any_order_product_has_pending_status", hasPendingStatus);
        bundle.putParcelable("FinalOrderSummaryFragment.args_parameters.order_info", orderInfo);
        finalOrderSummaryFragment.setArguments(bundle);
        return finalOrderSummaryFragment;
    }
}
