/*
 * Gathers several small callbacks behind one class, with kind selecting the behaviour of the
 * methods that switch on it. As a Cicerone Creator, kind 0 builds a MoreFragment and any other
 * kind an AccountDeletedFragment. As a cursor function, kind 3 reads one long and any other kind
 * joins the first-column blobs of all rows. The remaining methods ignore kind.
 */
package app.fragments;

import android.database.Cursor;

import app.accountsettings.AccountDeletedFragment;
import more.MoreFragment;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MiscCallbacks implements com.github.terrakok.cicerone.androidx.Creator, ua.j_2, eb.p_2.a_2, me.f_2, nc.a_2, nc.f_2, qh.p0_2.b_2,
        io.sentry.util.b_2.a_2 {
    public final int kind;

    public MiscCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object hint) {
        ((io.sentry.hints.g) hint).c(true);
    }

    @Override
    public final Object apply(Object param) {
        switch (kind) {
            case 3:
                {
                    Cursor cursor = (Cursor) param;
                    ua.c_2 encoding = eb.p_2.q;
                    // An empty cursor yields 0 rather than null, so the caller always gets a Long.
                    // Only column 0 of the next row is read.
                    return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
                }
            default:
                {
                    // Joins the blobs of the first column of all rows into a single array
                    Cursor cursor = (Cursor) param;
                    ua.c_2 encoding = eb.p_2.q;
                    ArrayList chunks = new ArrayList<>();
                    // The first pass collects the chunks and their total size, so the result array
                    // is allocated exactly once. For example, blobs of 3 and 5 bytes give an
                    // 8-byte array in which the second blob starts at offset 3. A cursor with no
                    // rows gives an empty array.
                    int totalLength = 0;
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        chunks.add(blob);
                        totalLength += blob.length;
                    }
                    byte[] payload = new byte[totalLength];
                    int offset = 0;
                    // Chunks are copied in cursor order, and offset advances by each chunk's
                    // length, so after the loop it equals totalLength.
                    for (int index = 0; index < chunks.size(); index++) {
                        byte[] chunk = (byte[]) chunks.get(index);
                        System.arraycopy(chunk, 0, payload, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return payload;
                }
        }
    }

    @Override
    public final Object create(Object argument) {
        switch (kind) {
            case 0:
                // Both fragments are created without arguments; the FragmentFactory is only
                // null-checked.
                Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) argument, "it");
                return new MoreFragment();
            default:
                {
                    Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) argument, "it");
                    AccountDeletedFragment.Companion companion = AccountDeletedFragment.Companion;
                    companion.getClass();
                    return new AccountDeletedFragment();
                }
        }
    }

    @Override
    public final Object then(nc.g singleTask) {
        Object value = ff.l_2.c;
        // The returned value is fixed and does not depend on singleTask.
        return 403;
    }

    @Override
    public final nc.g then(Object configUpdate) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 update =
                (com.google.firebase.remoteconfig.internal.b_2.a_2) configUpdate;
        return nc.j_2.e(null);
    }

    @Override
    public final List a(ComponentRegistrar input) {
        // Delegates directly to the registrar's getComponents and returns that list.
        return input.getComponents();
    }

    @Override
    public final void b(Exception exception) {}

    @Override
    public final Object f() {
        return null;
    }
}
