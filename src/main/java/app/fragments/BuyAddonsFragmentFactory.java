/*
 * Creates a BuyAddonsFragment for Cicerone and passes it a single pager-screen flag through its
 * argument Bundle.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import addons.BuyAddonsFragment;

public final class BuyAddonsFragmentFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final boolean pagerScreen;

    /**
     * This is the only constructor and it fixes pagerScreen to false, so every fragment this
     * factory builds gets false under the pager-screen key.
     */
    public BuyAddonsFragmentFactory() {
        this.pagerScreen = false;
    }

    @Override
    public final Object create(Object obj) {
        boolean pagerScreen = this.pagerScreen;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) obj, "it");
        BuyAddonsFragment.Companion.getClass();
        Fragment fragment = new BuyAddonsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("BuyAddonsFragment.args_parameters.is_pager_screen", pagerScreen);
        fragment.setArguments(arguments);
        return fragment;
    }
}
