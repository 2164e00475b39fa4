/*
 * Creates a ChangeEmailFragment that carries a no-send-email flag. On each create call it also
 * hooks the given listener into the navigator's result store under a fixed key, so the listener
 * receives whatever data arrives under that key.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.order.confirm.ChangeEmailFragment;

public final class ChangeEmailFragmentFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final boolean noSendEmail;
    public final FragmentActions owner;
    public final kotlin.jvm.functions.Function1 listener;

    /**
     * dialogNavigator is kept as owner, and its result store is only touched when create runs, not
     * at construction.
     */
    public ChangeEmailFragmentFactory(boolean noSendEmail, FragmentActions dialogNavigator, kotlin.jvm.functions.Function1 listener) {
        this.noSendEmail = noSendEmail;
        this.owner = dialogNavigator;
        this.listener = listener;
    }

    @Override
    public final Object create(Object obj) {
        boolean noSendEmail = this.noSendEmail;
        FragmentActions navigator = this.owner;
        kotlin.jvm.functions.Function1 listener = this.listener;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) obj;
        // The navigator is checked but the listener is not. A null listener is still registered
        // and only fails when a result arrives and the lambda invokes it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        ChangeEmailFragment.Companion.getClass();
        Fragment changeEmailFragment = new ChangeEmailFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("ChangeEmailFragment.args_parameters.no_send_email", noSendEmail);
        changeEmailFragment.setArguments(arguments);
        // A second registration under the same key replaces the earlier listener in the result store.
        navigator.getResultStore().setResultListener("change_email_fragment_result_key", data -> listener.invoke(data));
        return changeEmailFragment;
    }
}
