/*
 * Builds an AboutVillageFragment for Cicerone navigation. The constructor captures a rate, a count
 * and a SIM identifier. create, called with the FragmentFactory, packs all three into one
 * AboutVillageParams and stores it in the fragment's argument Bundle.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.village.AboutVillageFragment;
import app.village.AboutVillageParams;

public final class AboutVillageFragmentFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final double rate;
    public final String simUuid;
    public final int count;

    public AboutVillageFragmentFactory(double rate, int count, String simUuid) {
        this.rate = rate;
        this.simUuid = simUuid;
        this.count = count;
    }

    @Override
    public final Object create(Object obj) {
        double rate = this.rate;
        String simUuid = this.simUuid;
        int count = this.count;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) obj;
        // Only simUuid is checked, because rate and count are primitives and cannot be null. A
        // null identifier throws here, before any fragment is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simUuid, "$simUuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        AboutVillageFragment.Companion.getClass();
        Fragment aboutVillageFragment = new AboutVillageFragment();
        kotlin.Pair[] pairArr = new kotlin.Pair[1];
        AboutVillageParams parameters = new AboutVillageParams(rate, simUuid, count);
        // The three values travel as one object under a single key, so the fragment reads them
        // back together rather than field by field.
        pairArr[0] = new kotlin.Pair<>("AboutVillageFragment.args_parameters", parameters);
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairArr);
        aboutVillageFragment.setArguments(bundle);
        return aboutVillageFragment;
    }
}
