/*
 * Creates a PayPrepaymentFragment from an invoice secret, an email-verified flag and an order.
 * When Cicerone calls create, each value is put under its own key in the argument Bundle.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import prepayment.PayPrepaymentFragment;
import order.model.OrderInfo;

public final class PayPrepaymentFragmentFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final String invoiceSecret;
    public final boolean emailVerified;
    public final OrderInfo orderInfo;

    public PayPrepaymentFragmentFactory(String str, boolean emailVerified, OrderInfo orderInfo) {
        this.invoiceSecret = str;
        this.emailVerified = emailVerified;
        this.orderInfo = orderInfo;
    }

    @Override
    public final Object create(Object obj) {
        String invoiceSecret = this.invoiceSecret;
        boolean emailVerified = this.emailVerified;
        OrderInfo orderInfo = this.orderInfo;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) obj;
        // Both object arguments are checked before the fragment is built, so a null secret or
        // order throws here; the boolean needs no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invoiceSecret, "$invoiceSecret");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderInfo, "$orderInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        PayPrepaymentFragment.Companion.getClass();
        Fragment payPrepaymentFragment = new PayPrepaymentFragment();
        Bundle arguments = new Bundle();
        arguments.putString("PayPrepaymentFragment.args_parameters.invoice_secret", invoiceSecret);
        arguments.putBoolean("PayPrepaymentFragment.args_parameters.is_email_verified", emailVerified);
        // The order goes in as a Parcelable next to the two plain values, so the fragment reads
        // three separate keys rather than one params object.
        arguments.putParcelable("PayPrepaymentFragment.args_parameters.order_info", orderInfo);
        payPrepaymentFragment.setArguments(arguments);
        return payPrepaymentFragment;
    }
}
