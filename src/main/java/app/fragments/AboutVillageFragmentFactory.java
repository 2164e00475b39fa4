package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.village.AboutVillageFragment;
import app.village.AboutVillageParams;

public final class AboutVillageFragmentFactory implements sa.b_2 {
    public final double rate;
    public final String simUuid;
    public final int count;

    public AboutVillageFragmentFactory(double rate, int count, String simUuid) {
        this.rate = rate;
        this.simUuid = simUuid;
        this.count = count;
    }

    /**
     * The rate, count and sim id are captured at construction and packed into one parameters
     * object under a single key.
     */
    @Override
    public final Object i(Object obj) {
        double rate = this.rate;
        String simUuid = this.simUuid;
        int count = this.count;
        androidx.fragment.app.w_2 it = (androidx.fragment.app.w_2) obj;
        gi.j_2.f(simUuid, "$simUuid");
        gi.j_2.f(it, "it");
        AboutVillageFragment.Companion.getClass();
        Fragment aboutVillageFragment = new AboutVillageFragment();
        sh.f_2[] pairArr = new sh.f_2[1];
        AboutVillageParams parameters = new AboutVillageParams(rate, count, simUuid);
        pairArr[0] = new sh.f_2<>("AboutVillageFragment.args_parameters", parameters);
        Bundle bundle = m0.d_2.a(pairArr);
        aboutVillageFragment.setArguments(bundle);
        return aboutVillageFragment;
    }
}
