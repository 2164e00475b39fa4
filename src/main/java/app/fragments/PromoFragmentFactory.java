/*
 * Implements several callback interfaces in one class. As a Cicerone Creator it uses kind to pick
 * a screen, each built without arguments: 0 gives SustainabilityMainReducedPromoFragment, 1
 * FinishOrderFragment, 2 SettingsFragment, and any other value EmissionDetailsPromoFragment. It
 * also reports the app's target SDK as text for Firebase, sets a Sentry submission hint's result
 * to false, and has a deferred handler that does nothing.
 */
package app.fragments;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import account.FinishOrderFragment;

import app.settings.SettingsFragment;

import com.ralrolix.undo.ui.sustainability.promo.EmissionDetailsPromoFragment;
import com.ralrolix.undo.ui.sustainability.promo.SustainabilityMainReducedPromoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PromoFragmentFactory implements com.github.terrakok.cicerone.androidx.Creator, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>, com.google.firebase.inject.Deferred.DeferredHandler,
        io.sentry.util.HintUtils.SentryConsumer {
    public final int kind;

    @Override
    public final void accept(Object hint) {
        ((io.sentry.hints.SubmissionResult) hint).setResult(false);
    }

    @Override
    public final Object create(Object argument) {
        // An unrecognised kind, including a negative one, falls through to
        // EmissionDetailsPromoFragment.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) argument, "it");
                return new SustainabilityMainReducedPromoFragment();
            case 1:
                {
                    Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) argument, "it");
                    FinishOrderFragment.Companion companion = FinishOrderFragment.Companion;
                    companion.getClass();
                    return new FinishOrderFragment();
                }
            case 2:
                Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) argument, "it");
                return new SettingsFragment();
            default:
                Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) argument, "it");
                return new EmissionDetailsPromoFragment();
        }
    }

    @Override
    public final void handle(com.google.firebase.inject.Provider ignored) {
    }

    public PromoFragmentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final String extract(Context context) {
        String targetSdk = "";
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo != null) {
            int targetSdkVersion = appInfo.targetSdkVersion;
            targetSdk = String.valueOf(targetSdkVersion);
        }

        return targetSdk;
    }
}
