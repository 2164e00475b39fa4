/*
 * Routes a Cicerone result to one of three receivers chosen by kind. Kind 0 treats receiver as an
 * optional Kotlin function taking PersonalDataParams, and kind 1 as a PaymentsMainFragment whose
 * view model gets UpdateScreen. Any other kind treats it as a SustainabilityMainFragment that
 * receives the raw result. The receiver is stored as Object, so its real type must match the kind
 * given to the constructor.
 */
package app.fragments;

import app.payments.PaymentsMainFragment;
import app.payments.UpdateScreen;
import app.personaldata.PersonalDataParams;

import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentResultCallback implements com.github.terrakok.cicerone.ResultListener {
    public final int kind;

    public final Object receiver;

    @Override
    public final void onResult(Object data) {
        switch (kind) {
            case 0:
                {
                    kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) this.receiver;
                    Intrinsics.checkNotNullParameter(data, "it");
                    // A null function is allowed here and the result is then dropped, although a
                    // null result still throws at the check above.
                    if (listener != null) {
                        listener.invoke((PersonalDataParams) data);
                    }
                    return;
                }
            case 1:
                {
                    PaymentsMainFragment fragment = (PaymentsMainFragment) this.receiver;

                    PaymentsMainFragment.Companion companion = PaymentsMainFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The result is only null-checked; its content is ignored and only
                    // UpdateScreen is dispatched.
                    Intrinsics.checkNotNullParameter(data, "it");
                    fragment.getViewModel().dispatch(UpdateScreen.INSTANCE);
                    return;
                }
            default:
                SustainabilityMainFragment.onResultReceived((SustainabilityMainFragment) this.receiver, data);
                return;
        }
    }

    public FragmentResultCallback(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
