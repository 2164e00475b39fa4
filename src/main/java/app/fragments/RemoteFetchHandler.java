/*
 * Multi-purpose handler whose type field selects the branch inside create and accept. create
 * builds a PromoFinishBottomSheetFragment for type 0 and a VeldaNoFragment for any other type.
 * then finishes one attempt to open a real-time remote config connection and either schedules a
 * retry, reports a server error, or calls client.h(). accept hands a File on for type 3 and
 * otherwise records a network error for a Sentry envelope. g runs a transaction callback under a
 * lock.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.veldano.VeldaNoFragment;
import app.offers2.RecyclerOffer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import ui.promo.PromoFinishBottomSheetFragment;
import qh.j1_2;
import qh.k1_2;
import qh.w1_2;

public final class RemoteFetchHandler implements com.github.terrakok.cicerone.androidx.Creator, nc.a_2, io.sentry.util.b_2.a_2, k1_2 {
    public final int type;
    public final Object target;
    public final Object payload;

    public RemoteFetchHandler(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes type 1, which sends create to its default branch. The offer goes in payload and the
     * UUID in target, which is the layout that branch reads.
     */
    public RemoteFetchHandler(RecyclerOffer recyclerOffer, String productUuid) {
        this.type = 1;
        this.payload = recyclerOffer;
        this.target = productUuid;
    }

    @Override // qh.k1_2
    public final void g(j1_2 scope) {
        ra.k_2 transactionCallback = new ra.k_2((qh.i0_2) this.payload, scope);
        // The callback runs while holding scope.n's monitor, so its work on scope.b cannot
        // interleave with other code that synchronizes on the same object.
        synchronized (scope.n) {
            transactionCallback.b(scope.b);
        }
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        switch (this.type) {
            case 0: {
                String title = (String) this.target;
                String description = (String) this.payload;
                androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "$description");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                PromoFinishBottomSheetFragment.companion.getClass();
                PromoFinishBottomSheetFragment fragment = new PromoFinishBottomSheetFragment();
                Bundle arguments = new Bundle();
                arguments.putString("PromoFinishBottomSheetFragment.args_parameters.title", title);
                arguments.putString("PromoFinishBottomSheetFragment.args_parameters.description", description);
                fragment.setArguments(arguments);
                return fragment;
            }
            default: {
                RecyclerOffer offer = (RecyclerOffer) this.payload;
                String productUuid = (String) this.target;
                androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer, "$offer");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productUuid, "$productUuid");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                VeldaNoFragment.Companion2.getClass();
                Fragment fragment = new VeldaNoFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("VeldaNoFragment.args_parameters.offer", offer);
                arguments.putString("VeldaNoFragment.args_parameters.product", productUuid);
                fragment.setArguments(arguments);
                return fragment;
            }
        }
    }

    @Override // nc.a_2
    public final Object then(nc.g task) {
        try {
            com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) this.target;
            nc.g connectionTask = (nc.g) this.payload;
            int[] table = com.google.firebase.remoteconfig.internal.d_2.p;
            client.getClass();
            HttpURLConnection connection = null;
            Integer responseCode = null;
            try {
                // A failed connection task becomes an IOException, which the catch below logs.
                // responseCode stays null, so the finally block treats the attempt as retryable.
                if (!connectionTask.n()) {
                    throw new IOException(connectionTask.i());
                }
                // client.b is set under the client's lock before the connection is read and is
                // cleared in finally on every exit path.
                synchronized (client) {
                    client.b = true;
                }
                connection = (HttpURLConnection) connectionTask.j();
                responseCode = Integer.valueOf(connection.getResponseCode());
                if (responseCode.intValue() == 200) {
                    synchronized (client) {
                        client.c = 8;
                    }
                    client.o.d(0, com.google.firebase.remoteconfig.internal.c_2.f);
                    client.j(connection).c();
                }
            } catch (IOException e) {
                Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
            } finally {
                com.google.firebase.remoteconfig.internal.d_2.b(connection);
                synchronized (client) {
                    client.b = false;
                }
                // Worked cases: a failed task leaves responseCode null, so retryable is true, k
                // gets the current time, and the else branch calls client.h(). A 200 also reaches
                // client.h(), whether or not d_2.d accepts it. Only a non-null, non-200 code that
                // d_2.d rejects reaches the error branch.
                boolean retryable = responseCode == null || com.google.firebase.remoteconfig.internal.d_2.d(responseCode);
                if (retryable) {
                    client.n.getClass();
                    client.k(new Date(System.currentTimeMillis()));
                }
                if (!retryable && responseCode.intValue() != 200) {
                    String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                    // For 403 the formatted message is replaced by text read from the connection's
                    // error stream. connection is non-null here, because a response code was read
                    // from it.
                    if (responseCode.intValue() == 403) {
                        message = com.google.firebase.remoteconfig.internal.d_2.f(connection.getErrorStream());
                    }
                    FirebaseRemoteConfigException.a_2 unknownCode = FirebaseRemoteConfigException.a_2.UNKNOWN;
                    client.g(new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0));
                } else {
                    client.h();
                }
            }
            // Throwables other than IOException skip this return: they run the finally block and
            // leave unchanged through rethrow.
            return nc.j_2.e(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override // io.sentry.util.b_2.a_2
    public final void accept(Object hint) {
        // Type 3 does the same as MultiActionHandler.accept. Every other type, including 0 and 1,
        // takes the envelope branch.
        switch (this.type) {
            case 3:
                qh.o_2.d((qh.o_2) this.target, (File) this.payload, (io.sentry.hints.g) hint);
                return;
            default: {
                io.sentry.transport.b_2.b_3 sender = (io.sentry.transport.b_2.b_3) this.target;
                w1_2 envelope = (w1_2) this.payload;
                // The envelope is recorded with reason NETWORK_ERROR on the client report
                // recorder, which is reached through the sender's outer instance.
                sender.this$0.n.getClientReportRecorder().b(io.sentry.clientreport.d_2.NETWORK_ERROR, envelope);
                return;
            }
        }
    }
}
