/*
 * Wraps one boolean that is used two ways. As a navigation Creator, it becomes the is_pager_screen
 * argument of a new ValvaTiaFragment. As a Sentry hint consumer, it is written onto a Retryable
 * hint through setRetry.
 */
package app.fragments;

import android.os.Bundle;

import valvatia.ValvaTiaFragment;

public final class EnterPhoneFragmentFactory implements com.github.terrakok.cicerone.androidx.Creator, io.sentry.util.HintUtils.SentryConsumer {
    public final boolean flag;

    public EnterPhoneFragmentFactory(boolean flag) {
        this.flag = flag;
    }

    @Override // io.sentry.util.HintUtils.SentryConsumer
    public final void accept(Object hint) {
        boolean value = this.flag;
        ((io.sentry.hints.Retryable) hint).setRetry(value);
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        boolean isPagerScreen = this.flag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) value, "it");
        ValvaTiaFragment.Companion.getClass();
        ValvaTiaFragment fragment = new ValvaTiaFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ValvaTiaFragment.args_parameters.is_pager_screen", isPagerScreen);
        fragment.setArguments(bundle);
        return fragment;
    }
}
