/*
 * Forwards a Cicerone screen result to a Function1 callback after casting it. Type 0 casts to
 * AddressParams and tolerates a null callback. Any other type casts to
 * VillageSubscriptionInfoFragmentParams and requires a non-null callback.
 */
package app.fragments;

import app.address.AddressParams;
import app.village.VillageSubscriptionInfoFragmentParams;

public final class ResultForwarder implements com.github.terrakok.cicerone.ResultListener {
    public final int type;
    public final kotlin.jvm.functions.Function1 callback;

    public ResultForwarder(int type, kotlin.jvm.functions.Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override // com.github.terrakok.cicerone.ResultListener
    public final void onResult(Object result) {
        switch (this.type) {
            case 0:
                kotlin.jvm.functions.Function1 listener = this.callback;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                if (listener == null) {
                    return;
                }
                // A result of any other class throws ClassCastException here instead of being
                // skipped.
                listener.invoke((AddressParams) result);
                return;
            default:
                kotlin.jvm.functions.Function1 subscriptionListener = this.callback;
                // A null callback throws the Kotlin null-check exception here, whereas case 0
                // simply returns.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionListener, "$subscriptionListener");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                subscriptionListener.invoke((VillageSubscriptionInfoFragmentParams) result);
                return;
        }
    }
}
