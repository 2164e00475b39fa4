package app.fragments;

import android.os.Bundle;

import valvatia.ValvaTiaFragment;

/**
 * One flag serves both interfaces. accept passes it to the hint, and i stores it as the
 * pager-screen argument.
 */
public final class EnterPhoneFragmentFactory implements sa.b_2, io.sentry.util.b_2.a_2 {
    public final boolean flag;

    public EnterPhoneFragmentFactory(boolean flag) {
        this.flag = flag;
    }

    @Override // io.sentry.util.b_2.a_2
    public final void accept(Object hint) {
        boolean value = this.flag;
        ((io.sentry.hints.g) hint).c(value);
    }

    @Override // sa.b_2
    public final Object i(Object value) {
        boolean isPagerScreen = this.flag;
        gi.j_2.f((androidx.fragment.app.w_2) value, "it");
        ValvaTiaFragment.Companion.getClass();
        ValvaTiaFragment fragment = new ValvaTiaFragment();
        Bundle bundle = new Bundle();
        // Readers must use this exact key. A missing key reads back as false.
        bundle.putBoolean("ValvaTiaFragment.args_parameters.is_pager_screen", isPagerScreen);
        fragment.setArguments(bundle);
        return fragment;
    }
}
