/*
 * Implements several unrelated callback interfaces on one class. Only create and b vary by the
 * variant given to the constructor; then, a, apply and accept act the same for every instance.
 */
package app.lifecycle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentFactory;

import com.ralrolix.undo.ui.activity.MainActivity;
import com.google.firebase.FirebaseCommonRegistrar;

import about.AboutPortfolioFragment;

import eb.p_2;

import ff.l_2;

import io.sentry.hints.g;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.payments.PaymentsMainFragment;

import app.registration.email.ValvaTiaFragment;

import vf.f_2;

public final class StartupCallbacks implements ProjectItemBinder.Listener, com.github.terrakok.cicerone.androidx.Creator, p_2.a_2, f_2.a_2, nc.a_2, io.sentry.util.b_2.a_2 {
    // Selects which of the callbacks below this instance performs.
    public final int variant;

    @Override
    public final Object create(Object obj) {
        // The cast comes before the switch, so an argument that is not a w_2 fails in every
        // variant.
        w_2 it = (w_2) obj;
        // Variant 1 builds a ValvaTiaFragment, variant 2 a PaymentsMainFragment, and any other
        // value an AboutPortfolioFragment; each call creates a new instance.
        switch (this.variant) {
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                return new ValvaTiaFragment();
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                PaymentsMainFragment.Companion.getClass();
                return new PaymentsMainFragment();
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return new AboutPortfolioFragment();
        }
    }

    @Override
    public final Object then(nc.g task) {
        Object value = l_2.c;
        // Always returns -1, boxed as an Integer, whatever the task holds.
        return -1;
    }

    @Override
    public final String a(Context context) {
        return FirebaseCommonRegistrar.a(context);
    }

    @Override
    public final boolean b() {
        // Only variant 0 answers false; every other variant answers true.
        switch (this.variant) {
            case 0:
                return false;
            default:
                KProperty<Object>[] delegatedProperties = MainActivity.$$delegatedProperties;
                return true;
        }
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ua.c_2 storeField = p_2.q;
        // Selects each transport context that at least one event row refers to through context_id,
        // with duplicates removed by distinct. The cursor and a new a3.c_2(4) are then passed to
        // p_2.z, whose result is returned.
        return p_2.z(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new a3.c_2(4));
    }

    /**
     * Calls c(true) on the incoming object, which must be a g or the cast throws.
     */
    @Override
    public final void accept(Object obj) {
        ((g) obj).c(true);
    }

    public StartupCallbacks(int i) {
        this.variant = i;
    }
}
