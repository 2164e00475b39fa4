/*
 * Cicerone result listener whose type decides how a screen result is delivered. Type 0 passes it
 * as a string to a Function1, type 1 stores it as an email on AccountSettingsFragment, and any
 * other type hands it to SustainabilityMainFragment.dispatchRefurbishedDialog.
 */
package app.fragments;

import app.accountsettings.AccountSettingsFragment;
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainFragment;

public final class ResultDispatcher2 implements com.github.terrakok.cicerone.ResultListener {
    public final int type;
    public final Object target;

    public ResultDispatcher2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // com.github.terrakok.cicerone.ResultListener
    public final void onResult(Object result) {
        int type = this.type;
        Object target = this.target;
        String text = null;
        switch (type) {
            case 0:
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                if (listener != null) {
                    // A non-String result, such as an Integer, is passed to the listener as ""
                    // rather than skipped. A null listener drops the result entirely.
                    String value = result instanceof String ? (String) result : null;
                    if (value != null) {
                        text = value;
                    }
                    listener.invoke(text != null ? text : "");
                    return;
                }
                return;
            case 1:
                AccountSettingsFragment fragment = (AccountSettingsFragment) target;
                AccountSettingsFragment.Companion companion = AccountSettingsFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                // A non-String result is ignored here, so any earlier pendingEmail is kept.
                String email = result instanceof String ? (String) result : null;
                if (email != null) {
                    fragment.pendingEmail = email;
                    return;
                }
                return;
            default:
                // In this branch the raw result is passed on with no type check or null check.
                SustainabilityMainFragment.dispatchRefurbishedDialog((SustainabilityMainFragment) target, result);
                return;
        }
    }
}
