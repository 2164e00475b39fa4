/*
 * Builds a PromoBottomSheetFragment configured by a title, a description, flags for the skip and
 * next buttons, a next-button colour and a height. create requires a non-null title, then copies
 * all six values into a new Bundle under "PromoBottomSheetFragment.args_parameters." keys and
 * returns the fragment with that Bundle as its arguments.
 */
package app.fragments;

import android.os.Bundle;

import ui.promo.PromoBottomSheetFragment;

public final class PromoBottomSheetFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final String title;
    public final String description;
    public final boolean isSkipNeeded;
    public final boolean isNextNeeded;
    public final int nextButtonColor;
    public final int height;

    /**
     * The two ints are stored as given. No range check is made, so zero or negative values reach
     * the fragment unchanged.
     */
    public PromoBottomSheetFactory(String title, String description, boolean isSkipNeeded, boolean isNextNeeded, int nextButtonColor, int height) {
        this.title = title;
        this.description = description;
        this.isSkipNeeded = isSkipNeeded;
        this.isNextNeeded = isNextNeeded;
        this.nextButtonColor = nextButtonColor;
        this.height = height;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        String title = this.title;
        String description = this.description;
        boolean isSkipNeeded = this.isSkipNeeded;
        boolean isNextNeeded = this.isNextNeeded;
        int nextButtonColor = this.nextButtonColor;
        int height = this.height;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) value;
        // Only the title is null-checked; a null description is stored in the Bundle as a null
        // entry.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        PromoBottomSheetFragment.companion.getClass();
        PromoBottomSheetFragment bottomSheetFragment = new PromoBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PromoBottomSheetFragment.args_parameters.title", title);
        bundle.putString("PromoBottomSheetFragment.args_parameters.description", description);
        bundle.putBoolean("PromoBottomSheetFragment.args_parameters.is_skip_needed", isSkipNeeded);
        bundle.putBoolean("PromoBottomSheetFragment.args_parameters.is_next_needed", isNextNeeded);
        bundle.putInt("PromoBottomSheetFragment.args_parameters.next_button_color", nextButtonColor);
        bundle.putInt("PromoBottomSheetFragment.args_parameters.height", height);
        bottomSheetFragment.setArguments(bundle);
        return bottomSheetFragment;
    }
}
