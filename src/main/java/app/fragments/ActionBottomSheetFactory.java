/*
 * Holds the text, button and layout settings for an action bottom sheet. When the Cicerone
 * navigator calls create with its FragmentFactory, it builds a new ActionBottomSheetFragment and
 * stores each setting in the fragment's arguments Bundle under a fixed key. The fields are set
 * once in the constructor and read on every create call, so one factory can produce several
 * identical fragments.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import infosheet.ActionBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBottomSheetFactory implements com.github.terrakok.cicerone.androidx.Creator {
    /**
     * Required: create rejects a null title through the Kotlin null check. The other strings may
     * be null and are then stored in the Bundle as null.
     */
    public final String title;

    public final String description;

    public final String subtitle;

    public final String positiveButtonName;

    public final String negativeButtonName;

    public final boolean isNegativeButtonOutline;

    public final boolean isNeedDefaultResult;

    public final boolean isSmallTopPadding;

    public final int accentColorRes;

    @Override
    public final Object create(Object argument) {
        String title = this.title;
        String description = this.description;
        String subtitle = this.subtitle;
        String positiveButtonName = this.positiveButtonName;
        String negativeButtonName = this.negativeButtonName;
        boolean isNegativeButtonOutline = this.isNegativeButtonOutline;
        boolean isNeedDefaultResult = this.isNeedDefaultResult;
        boolean isSmallTopPadding = this.isSmallTopPadding;
        int accentColorRes = this.accentColorRes;
        // The navigator's FragmentFactory is only null-checked and not otherwise used, since the
        // fragment is built directly with its no-argument constructor.
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) argument;

        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(it, "it");
        // The getClass call on the companion has no effect on the result; the fragment is
        // configured only through the arguments set below.
        ActionBottomSheetFragment.Companion.getClass();
        Fragment fragment = new ActionBottomSheetFragment();
        Bundle bundle = new Bundle();
        // Each key must match the one ActionBottomSheetFragment reads. A mismatched key makes the
        // fragment see the Bundle default (null, false or 0) instead of failing.
        bundle.putString("ActionBottomSheetFragment.args_parameters.title", title);
        bundle.putString("ActionBottomSheetFragment.args_parameters.description", description);
        bundle.putString("ActionBottomSheetFragment.args_parameters.subtitle", subtitle);
        bundle.putString("ActionBottomSheetFragment.args_parameters.positive_button_name", positiveButtonName);
        bundle.putString("ActionBottomSheetFragment.args_parameters.negative_button_name", negativeButtonName);
        bundle.putBoolean("ActionBottomSheetFragment.args_parameters.is_negative_button_outline", isNegativeButtonOutline);
        bundle.putBoolean("ActionBottomSheetFragment.args_parameters.is_need_default_result", isNeedDefaultResult);
        bundle.putBoolean("ActionBottomSheetFragment.args_parameters.is_small_top_padding", isSmallTopPadding);
        bundle.putInt("ActionBottomSheetFragment.args_parameters.accent_color_res", accentColorRes);
        // Arguments are attached before the fragment is returned, so the framework keeps them when
        // it recreates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    public ActionBottomSheetFactory(
            String title,
            String description,
            String subtitle,
            String positiveButtonName,
            String negativeButtonName,
            boolean isNegativeButtonOutline,
            boolean isNeedDefaultResult,
            boolean isSmallTopPadding,
            int accentColorRes) {
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.positiveButtonName = positiveButtonName;
        this.negativeButtonName = negativeButtonName;
        this.isNegativeButtonOutline = isNegativeButtonOutline;
        this.isNeedDefaultResult = isNeedDefaultResult;
        this.isSmallTopPadding = isSmallTopPadding;
        this.accentColorRes = accentColorRes;
    }
}
