/*
 * One class serving three interfaces, where the two Object fields hold different types depending
 * on the method called. They hold an uploader and a transport context for e, a SIM id and name for
 * create, and a key and its deduplicator for then.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.simname.ZenbeRixFragment;

public final class SimResultFragmentFactory implements com.github.terrakok.cicerone.androidx.Creator, fb.a_2.a_3, nc.a_2 {
    public final Object repository;
    public final Object simUuidSource;

    public SimResultFragmentFactory(Object obj, Object obj2) {
        this.repository = obj;
        this.simUuidSource = obj2;
    }

    /**
     * Stores its arguments crosswise: the deduplicator goes to simUuidSource and the key to
     * repository, which is where then reads them.
     */
    public SimResultFragmentFactory(ff.c0 deduplicator, String key) {
        this.simUuidSource = deduplicator;
        this.repository = key;
    }

    @Override // fb.a_2.a_3
    public final Object e() {
        db.k_2 uploader = (db.k_2) this.repository;
        xa.s_2 transportContext = (xa.s_2) this.simUuidSource;
        return uploader.c.m(transportContext);
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object obj) {
        String simUuid = (String) this.repository;
        String simName = (String) this.simUuidSource;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) obj;
        // Only the SIM id is checked; a null name is stored in the Bundle as is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simUuid, "$simUuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        ZenbeRixFragment.Companion.getClass();
        Fragment zenbeRixFragment = new ZenbeRixFragment();
        Bundle arguments = new Bundle();
        arguments.putString("MainResultFragment.args_parameters.sim_id", simUuid);
        arguments.putString("MainResultFragment.args_parameters.sim_name", simName);
        zenbeRixFragment.setArguments(arguments);
        return zenbeRixFragment;
    }

    @Override // nc.a_2
    public final Object then(nc.g task) {
        ff.c0 deduplicator = (ff.c0) this.simUuidSource;
        String key = (String) this.repository;
        // Removes the key from deduplicator.b while holding the deduplicator's lock, then returns
        // the same task unchanged, so the next step in the chain sees the original result.
        synchronized (deduplicator) {
            deduplicator.b.remove(key);
        }
        return task;
    }
}
