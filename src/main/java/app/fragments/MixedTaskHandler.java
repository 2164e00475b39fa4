/*
 * Fills four unrelated callback roles, chosen by which interface method is called. Its three
 * Object fields hold different values for each role, so whoever builds the instance must store the
 * types that role casts to. Create builds a UsageHistoryFragment for kind 0 or a
 * ConfirmShippingFragment otherwise. Apply turns cursor rows of drop counts into a metrics object,
 * while e and then work only with the stored objects.
 */
package app.fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.shipping.ConfirmShippingFragment;
import app.undo.usagehistory.UsageHistoryFragment;
import app.undo.usagehistory.UsageHistoryParameters;
import app.undo.usagehistory.UsageHistoryTypeItem;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MixedTaskHandler implements com.github.terrakok.cicerone.androidx.Creator, fb.a_2.a_3, eb.p_2.a_2, nc.a_2 {
    public final int kind;

    public final Object source;

    /**
     * Despite its name, this field holds a LocalDate, a reason String, a context or a task
     * depending on the role.
     */
    public final Object map;

    public final Object extra;

    @Override
    public final Object create(Object argument) {
        switch (kind) {
            case 0:
                {
                    UsageHistoryTypeItem.Type type = (UsageHistoryTypeItem.Type) this.source;
                    LocalDate minimalDate = (LocalDate) this.map;
                    String title = (String) this.extra;
                    androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) argument;
                    // Type and minimal date are required, but title is not checked and may reach
                    // UsageHistoryParameters as null.
                    Intrinsics.checkNotNullParameter(type, "$type");
                    Intrinsics.checkNotNullParameter(minimalDate, "$minimalDate");
                    Intrinsics.checkNotNullParameter(it, "it");
                    UsageHistoryFragment.Companion.getClass();
                    // The parameters are passed in the order type, title, minimalDate, which
                    // differs from the field order source, map, extra.
                    UsageHistoryParameters parameters = new UsageHistoryParameters(type, title, minimalDate);
                    Fragment fragment = new UsageHistoryFragment();
                    // bundleOf stores the whole parameters object under one key, which the
                    // fragment must read back under the same string.
                    fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("UsageHistoryFragment.args_parameters", parameters)));
                    return fragment;
                }
            default:
                {
                    // The three-String constructor sets kind 1 and stores msisdn in extra, simUuid
                    // in source and reason in map, which is the mapping read here.
                    String msisdn = (String) this.extra;
                    String simUuid = (String) this.source;
                    String reason = (String) this.map;

                    androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) argument;
                    Intrinsics.checkNotNullParameter(msisdn, "$msisdn");
                    Intrinsics.checkNotNullParameter(simUuid, "$simUuid");
                    Intrinsics.checkNotNullParameter(reason, "$reason");
                    Intrinsics.checkNotNullParameter(it, "it");
                    ConfirmShippingFragment.Companion companion = ConfirmShippingFragment.Companion;
                    companion.getClass();
                    Fragment fragment = new ConfirmShippingFragment();
                    Bundle bundle = new Bundle();
                    // These keys are prefixed BrineLorChangeAddressFragment although the fragment
                    // is ConfirmShippingFragment. They must stay identical to the keys the reader
                    // uses.
                    bundle.putString("BrineLorChangeAddressFragment.args_parameters.msisdn", msisdn);
                    bundle.putString("BrineLorChangeAddressFragment.args_parameters.sim_uuid", simUuid);
                    bundle.putString("BrineLorChangeAddressFragment.args_parameters.reason", reason);
                    fragment.setArguments(bundle);
                    return fragment;
                }
        }
    }

    @Override
    public final Object e() {
        // This method depends on the four-argument constructor having stored sender, context and
        // event in source, map and extra. The two calls below run in the order shown, and the
        // method always returns null.
        cb.b_2 sender = (cb.b_2) this.source;
        xa.s_2 context = (xa.s_2) this.map;
        xa.n_2 event = (xa.n_2) this.extra;

        sender.d.x0(context, event);
        sender.a.b(context, 1);
        return null;
    }

    @Override
    public final Object then(nc.g it) {
        wf.d_2 subscription = (wf.d_2) this.source;
        nc.g currentTask = (nc.g) this.map;
        nc.g previousTask = (nc.g) this.extra;
        subscription.getClass();
        nc.g result;
        // Only when currentTask.n() holds and j() is non-null does further work start; in every
        // other case the result is a task built from FALSE.
        if (currentTask.n() && currentTask.j() != null) {
            xf.c_2 current = (xf.c_2) currentTask.j();
            if (previousTask.n()) {
                xf.c_2 previous = (xf.c_2) previousTask.j();
                // If the previous task also has n() true and its value's c equals the current
                // value's c, the method returns FALSE at once. A null previous value or a previous
                // task with n() false goes on to the chain.
                if ((previous != null && current.c.equals(previous.c) ? 0 : 1) == 0) {
                    return nc.j_2.e(Boolean.FALSE);
                }
            }
            xf.b_2 handler = subscription.d;
            // Current is handed to both chained steps through handler.a, and the chain ends with a
            // SuccessHandler of kind 6 bound to the subscription.
            result = nc.j_2.c(handler.a, new ff.j_2(handler, 1, current))
                    .o(handler.a, new ff.k_2(handler, current))
                    .f(subscription.b, new SuccessHandler(6, subscription));
        } else {
            result = nc.j_2.e(Boolean.FALSE);
        }
        return result;
    }

    @Override
    public final Object apply(Object param) {
        eb.p_2 store = (eb.p_2) this.source;
        Map eventCountsPerDestination = (Map) this.map;
        ab.a_2.a_3 metricsBuilder = (ab.a_2.a_3) this.extra;

        Cursor cursor = (Cursor) param;
        ua.c_2 encoding = eb.p_2.q;
        store.getClass();

        // Each row holds a destination in column 0, a numeric drop reason in column 1 and a count
        // in column 2. Rows for the same destination are grouped into one list in cursor order.
        while (cursor.moveToNext()) {
            String backend = cursor.getString(0);
            int logEventDroppedVal = cursor.getInt(1);
            ab.c_2.a_2 logEventDropped = ab.c_2.a_2.REASON_UNKNOWN;
            // The stored number is compared with each reason's number in turn until one matches.
            // For example, the number of CACHE_FULL fails the first two tests and is taken at the
            // third. A number matching none is logged and kept as REASON_UNKNOWN.
            if (logEventDroppedVal != logEventDropped.getNumber()) {
                ab.c_2.a_2 candidate = ab.c_2.a_2.MESSAGE_TOO_OLD;
                if (logEventDroppedVal != candidate.getNumber()) {
                    candidate = ab.c_2.a_2.CACHE_FULL;
                    if (logEventDroppedVal != candidate.getNumber()) {
                        candidate = ab.c_2.a_2.PAYLOAD_TOO_BIG;
                        if (logEventDroppedVal != candidate.getNumber()) {
                            candidate = ab.c_2.a_2.MAX_RETRIES_REACHED;
                            if (logEventDroppedVal != candidate.getNumber()) {
                                candidate = ab.c_2.a_2.INVALID_PAYLOD;
                                if (logEventDroppedVal != candidate.getNumber()) {
                                    candidate = ab.c_2.a_2.SERVER_ERROR;
                                    if (logEventDroppedVal != candidate.getNumber()) {
                                        bb.a_2.a("SQLiteEventStore",
                                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                logEventDroppedVal);
                                    } else {
                                        logEventDropped = candidate;
                                    }
                                } else {
                                    logEventDropped = candidate;
                                }
                            } else {
                                logEventDropped = candidate;
                            }
                        } else {
                            logEventDropped = candidate;
                        }
                    } else {
                        logEventDropped = candidate;
                    }
                } else {
                    logEventDropped = candidate;
                }
            }

            long dropCount = cursor.getLong(2);
            // A list is created the first time a destination is seen, so later rows for it append
            // to the same list.
            if (!eventCountsPerDestination.containsKey(backend)) {
                eventCountsPerDestination.put(backend, new ArrayList<>());
            }

            ((List) eventCountsPerDestination.get(backend)).add(new ab.c_2(dropCount, logEventDropped));
        }

        // Each destination becomes one metrics entry whose counts are wrapped in an unmodifiable
        // view. Entries are added in the map's iteration order.
        for (Map.Entry destinationToCount : (Set<Map.Entry>) eventCountsPerDestination.entrySet()) {
            int initialValue = ab.d_2.c;
            new ArrayList<>();
            String destination = (String) destinationToCount.getKey();
            List counts = (List) destinationToCount.getValue();
            ab.d_2 destinationMetrics = new ab.d_2(destination, Collections.unmodifiableList(counts));
            metricsBuilder.b.add(destinationMetrics);
        }

        long now = store.m.a();
        SQLiteDatabase database = store.i();
        // The query runs inside a transaction. endTransaction in the finally block commits only if
        // setTransactionSuccessful was reached, so an exception from the query rolls back and
        // propagates before the builder is touched.
        database.beginTransaction();

        ab.f_2 uploadWindow;
        try {
            // The result mapper is given the time read just before the transaction, so the window
            // is computed against that single now value.
            uploadWindow = (ab.f_2) eb.p_2.z(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                    new String[0]), new eb.o_2(now));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        metricsBuilder.a = uploadWindow;
        long pageCount = store.i().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Storage in use is page_size times page_count. For example, 4096-byte pages times 250
        // pages gives 1,024,000 bytes, reported together with maxStorage.
        long storageMetrics = store.i().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxStorage = eb.e_2.a.b;
        ab.e_2 storage = new ab.e_2(storageMetrics, maxStorage);
        metricsBuilder.c = new ab.b_2(storage);
        metricsBuilder.d = store.p.get();
        // The builder's list is wrapped as unmodifiable only at this point, after all destinations
        // have been added.
        return new ab.a_2(metricsBuilder.a, Collections.unmodifiableList(metricsBuilder.b), metricsBuilder.c, metricsBuilder.d);
    }

    /**
     * Used for the shipping screen: kind is fixed to 1 and the three strings are placed where the
     * default branch of create reads them.
     */
    public MixedTaskHandler(String msisdn, String simUuid, String reason) {
        this.kind = 1;
        this.extra = msisdn;
        this.source = simUuid;
        this.map = reason;
    }

    /**
     * Used for every other role. The types in source, map and extra must match the method and kind
     * that will read them.
     */
    public MixedTaskHandler(int kind, Object source, Object map, Object extra) {
        this.kind = kind;
        this.source = source;
        this.map = map;
        this.extra = extra;
    }
}
