package app.fragments;

import app.address.AddressParams;
import app.village.VillageSubscriptionParams;

/**
 * Type 0 forwards an AddressParams result to a listener that may be null. Any other type forwards
 * a VillageSubscriptionParams result.
 */
public final class ResultForwarder implements ra.j_2 {
    public final int type;
    public final fi.l_2 callback;

    public ResultForwarder(int type, fi.l_2 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override // ra.j_2
    public final void onResult(Object result) {
        switch (this.type) {
            case 0:
                fi.l_2 listener = this.callback;
                gi.j_2.f(result, "it");
                // A null listener drops the result silently. The default branch has no such guard.
                if (listener == null) {
                    return;
                }
                listener.h((AddressParams) result);
                return;
            default:
                fi.l_2 subscriptionListener = this.callback;
                gi.j_2.f(subscriptionListener, "$subscriptionListener");
                gi.j_2.f(result, "it");
                subscriptionListener.h((VillageSubscriptionParams) result);
                return;
        }
    }
}
