/*
 * Routes one result value to a handler chosen by an integer kind, which is fixed at construction
 * together with the target it acts on. onResult casts both the value and the target to the types
 * that kind expects. Kinds 0 to 2 call a Function1 with an Integer, AddressParams or PortInData.
 * Any other kind hands a PasscodeResult to a SettingsFragment's view model.
 */
package app.fragments;

import app.address.AddressParams;
import app.callbacks.ResultCallback;
import app.portin.PortInData;
import app.settings.SettingsFragment;
import app.settings.SettingsViewModel;
import kotlin.jvm.functions.Function1;
import passcode2.PasscodeResult;

public final class ResultDispatcher implements ResultCallback {
    /**
     * Must agree with the concrete type of target and of each result, or the casts in onResult
     * throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.callbacks.ResultCallback
    public final void onResult(Object obj) {
        switch (this.kind) {
            // Unlike kind 1, this case has no null check, so target must be non-null here.
            case 0:
                ((Function1) this.target).invoke((Integer) obj);
                return;
            case 1: {
                // The address listener is optional
                Function1 addressListener = (Function1) this.target;
                if (addressListener != null) {
                    addressListener.invoke((AddressParams) obj);
                }
                return;
            }
            case 2:
                ((Function1) this.target).invoke((PortInData) obj);
                return;
            // Catches every kind besides 0, 1 and 2, for example 3 or -1, and wraps the result in
            // a PasscodeEntered action.
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                settingsFragment.getViewModel().onAction(new SettingsViewModel.Action.PasscodeEntered((PasscodeResult) obj));
                return;
        }
    }
}
