package app.fragments;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import account.FinishOrderFragment;

import app.settings.SettingsFragment;

import com.ralrolix.undo.ui.sustainability.promo.EmissionDetailsPromoFragment;
import com.ralrolix.undo.ui.sustainability.promo.SustainabilityMainReducedPromoFragment;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind selects which promo or settings fragment i creates. Any value above 2 yields
 * EmissionDetailsPromoFragment.
 */
public final class PromoFragmentFactory implements sa.b_2, TextInputLayout.f_2, vf.f_2.a_2, ye.a_2.a_3,
        io.sentry.util.b_2.a_2 {
    public final int kind;

    @Override
    public final void accept(Object hint) {
        ((io.sentry.hints.j_2) hint).b(false);
    }

    @Override
    public final Object i(Object argument) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((androidx.fragment.app.w_2) argument, "it");
                return new SustainabilityMainReducedPromoFragment();
            case 1:
                {
                    Intrinsics.checkNotNullParameter((androidx.fragment.app.w_2) argument, "it");
                    FinishOrderFragment.Companion companion = FinishOrderFragment.Companion;
                    companion.getClass();
                    return new FinishOrderFragment();
                }
            case 2:
                Intrinsics.checkNotNullParameter((androidx.fragment.app.w_2) argument, "it");
                return new SettingsFragment();
            default:
                Intrinsics.checkNotNullParameter((androidx.fragment.app.w_2) argument, "it");
                return new EmissionDetailsPromoFragment();
        }
    }

    @Override
    public final void d(ye.b_2 ignored) {
    }

    public PromoFragmentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final String a(Context context) {
        // Returns an empty string when the application info is unavailable, otherwise the target
        // SDK level as decimal text.
        String targetSdk = "";
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo != null) {
            int targetSdkVersion = appInfo.targetSdkVersion;
            targetSdk = String.valueOf(targetSdkVersion);
        }

        return targetSdk;
    }
}
