/*
 * Runs one of several unrelated deferred actions, chosen by the variant passed at construction.
 * Each branch casts receiver and argument to the types that branch expects, so a caller must pair
 * the variant with matching objects or run() throws ClassCastException. Variant 0 and any value
 * outside 1–9 take the default branch, which forwards a pending event to a transport.
 */
package app.lifecycle;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.j_2;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import m2.i0_2;

import ne.h_2;
import ne.h_2$a;

import sf.d_2;

import uf.e_2;

import v1.l_2;
import v1.l_2$a;
import v1.l_2$b;

import v2.AppDefaults;

public final class DeferredTask implements Runnable {
    // Selects which deferred action run() performs.
    public final int variant;
    /**
     * The object the chosen action works on; its type depends on the variant.
     */
    public final Object receiver;
    /**
     * The input the chosen action hands to the receiver; its type also depends on the variant.
     */
    public final Object argument;

    /**
     * Note the order: receiver first, then variant, then argument.
     */
    public DeferredTask(Object obj, int i, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 1:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.receiver;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0–999 and the post below fires
                // after 5000–5999 ms, e.g. 5437 ms when 437 is drawn.
                int randomDelay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new j_2(1, context), randomDelay + 5000);
                return;
            case 2:
                l_2 client = (l_2) this.receiver;
                String[] tableNames = (String[]) this.argument;
                int callbackValue = l_2$b.c;
                Intrinsics.checkNotNullParameter(client, "this$0");
                Intrinsics.checkNotNullParameter(tableNames, "$tables");
                v1.j_2 tracker = client.b;
                // The tracker gets its own copy of the table names, so later changes to the
                // caller's array do not reach the wrappers.
                String[] tables = Arrays.copyOf(tableNames, tableNames.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(tables, "tables");
                // Holding tracker.k's lock while walking it stops observers from being added or
                // removed during the walk.
                synchronized (tracker.k) {
                    Iterator<Map.Entry<v1.j_2.c_2, v1.j_2.d_2>> iterator = tracker.k.iterator();
                    o.b_2.e_2 entries = (o.b_2.e_2) iterator;
                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        v1.j_2.c_2 key = (v1.j_2.c_2) entry.getKey();
                        v1.j_2.d_2 value = (v1.j_2.d_2) entry.getValue();
                        key.getClass();
                        // Observers of type l_2$a are skipped; every other wrapper receives the
                        // table names.
                        if (!(key instanceof l_2$a)) {
                            value.b(tables);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            case 3:
                i0_2 runner = (i0_2) this.receiver;
                Future pendingFuture = (ce.b_2) this.argument;
                // When runner.A.l holds a w2.a_2.b_2, the pending future is cancelled with
                // interruption allowed; otherwise this branch does nothing.
                if (runner.A.l instanceof w2.a_2.b_2) {
                    pendingFuture.cancel(true);
                    return;
                }
                return;
            case 4:
                AppDefaults appDefaults = (AppDefaults) this.receiver;
                w2.c_2 resultFuture = (w2.c_2) this.argument;
                // Same check on appDefaults.future: a w2.a_2.b_2 there cancels resultFuture, and
                // otherwise resultFuture is completed with whatever worker.b() returns.
                if (appDefaults.future.l instanceof w2.a_2.b_2) {
                    resultFuture.cancel(true);
                    return;
                } else {
                    resultFuture.k(appDefaults.worker.b());
                    return;
                }
            case 5:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.receiver;
                ce.b_2 innerFuture = (ce.b_2) this.argument;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // The flag r is read under lock q, so setting the result of s cannot interleave
                // with another thread that changes r under the same lock.
                synchronized (constraintTrackingWorker.q) {
                    // With r set, s is completed directly with a new result object; otherwise s is
                    // tied to innerFuture through k.
                    if (constraintTrackingWorker.r) {
                        w2.c_2<androidx.work.c_2.a_2> future = constraintTrackingWorker.s;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        String tag = y2.a_2.a;
                        future.h(new androidx.work.c_2.a_2.b_2());
                    } else {
                        constraintTrackingWorker.s.k(innerFuture);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            case 6:
                InputMethodManager inputMethodManager = (InputMethodManager) this.receiver;
                View view = (View) this.argument;
                Intrinsics.checkNotNullParameter(inputMethodManager, "$imm");
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1);
                return;
            case 7:
                Runnable runnable = (Runnable) this.receiver;
                h_2.b_2 callback = (h_2.b_2) this.argument;
                try {
                    // An Exception thrown by the wrapped runnable goes to the callback owner's t
                    // method rather than escaping run(); an Error is not caught and still
                    // propagates.
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((h_2$a) callback).this$0.t(e);
                    return;
                }
            case 8:
                rf.a_2 collector = (rf.a_2) this.receiver;
                tf.l_2 pendingTarget = (tf.l_2) this.argument;
                mf.a_2 constant = rf.a_2.g;
                // A null from collector.b means nothing is added to collector.a.
                e_2 registeredTarget = collector.b(pendingTarget);
                if (registeredTarget != null) {
                    collector.a.add(registeredTarget);
                    return;
                }
                return;
            case 9:
                rf.c_2 otherCollector = (rf.c_2) this.receiver;
                tf.l_2 pendingTarget2 = (tf.l_2) this.argument;
                mf.a_2 constant2 = rf.c_2.f;
                // As in variant 8, only a non-null result from b is added, here to the b
                // collection.
                uf.b_2 registeredTarget2 = otherCollector.b(pendingTarget2);
                if (registeredTarget2 != null) {
                    otherCollector.b.add(registeredTarget2);
                    return;
                }
                return;
            default:
                d_2 transport = (d_2) this.receiver;
                sf.b_2 pendingEvent = (sf.b_2) this.argument;
                mf.a_2 constant3 = d_2.C;
                transport.getClass();
                // The event is not passed whole; its a and b fields are passed separately to
                // transport.d.
                transport.d(pendingEvent.a, pendingEvent.b);
                return;
        }
    }
}
