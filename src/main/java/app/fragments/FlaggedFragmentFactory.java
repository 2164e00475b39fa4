/*
 * Builds one of three fragments for Cicerone navigation, chosen by kind, from a target object plus
 * one boolean whose meaning depends on the branch. Kind 0 gives account settings from an email and
 * a password-exists flag. Kind 1 gives passcode info from a passcode and a biometrics flag. Any
 * other kind gives a shipping confirmation from an order list and a flag. The target is cast to
 * String or List only when create runs, so a mismatched kind and target throw ClassCastException
 * there.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.accountsettings.AccountSettingsFragment;
import passcode.PasscodeInfoFragment;
import app.alert.address.ConfirmShippingFragment;
import app.alert.address.ConfirmShippingParams;

public final class FlaggedFragmentFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FlaggedFragmentFactory(int i, Object obj, boolean flag) {
        this.kind = i;
        this.target = obj;
        this.flag = flag;
    }

    @Override
    public final Object create(Object obj) {
        // Holds whichever fragment the chosen branch built, whatever its type.
        Fragment groupOrdersFragment;
        switch (this.kind) {
            case 0:
                String email = (String) this.target;
                boolean passwordExists = this.flag;
                androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "$email");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                AccountSettingsFragment.Companion.getClass();
                Fragment accountSettingsFragment = new AccountSettingsFragment();
                Bundle arguments = new Bundle();
                // Email and flag go under two separate keys, so the fragment reads each on its
                // own.
                arguments.putString("AccountSettingsFragment.args_parameters.email", email);
                arguments.putBoolean("AccountSettingsFragment.args_parameters.is_password_exist", passwordExists);
                accountSettingsFragment.setArguments(arguments);
                groupOrdersFragment = accountSettingsFragment;
                break;
            case 1:
                // Unlike the other branches, the passcode string is not null-checked, and a null
                // value is simply stored in the Bundle.
                String passcode = (String) this.target;
                boolean biometricsEnabled = this.flag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) obj, "it");
                PasscodeInfoFragment.Companion.getClass();
                Fragment passcodeInfoFragment = new PasscodeInfoFragment();
                Bundle arguments2 = new Bundle();
                arguments2.putString("PasscodeInfoFragment.args_parameters.passcode", passcode);
                arguments2.putBoolean("PasscodeInfoFragment.args_parameters.is_biometrics_enabled", biometricsEnabled);
                passcodeInfoFragment.setArguments(arguments2);
                groupOrdersFragment = passcodeInfoFragment;
                break;
            default:
                List orderList = (List) this.target;
                boolean shippingFlag = this.flag;
                androidx.fragment.app.FragmentFactory it2 = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderList, "$orderList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                ConfirmShippingFragment.Companion companion = ConfirmShippingFragment.Companion;
                // The list and flag are combined into one ConfirmShippingParams and stored as a
                // single Parcelable, so the fragment gets them together.
                ConfirmShippingParams params = new ConfirmShippingParams(orderList, shippingFlag);
                companion.getClass();
                Fragment confirmShippingFragment = new ConfirmShippingFragment();
                Bundle arguments3 = new Bundle();
                arguments3.putParcelable("ConfirmShippingFragment.args_parameters", params);
                confirmShippingFragment.setArguments(arguments3);
                groupOrdersFragment = confirmShippingFragment;
                break;
        }
        return groupOrdersFragment;
    }
}
