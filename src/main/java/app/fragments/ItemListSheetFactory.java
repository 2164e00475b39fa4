/*
 * Stores the settings of a picker dialog and, when Cicerone asks for the screen, hands them to
 * PickerFragmentDialog.Companion.newInstance, which builds the fragment. The Kotlin null checks in
 * create require the items, info title, info description, button style and result listener. The
 * icon and title resource ids, the info hint and the two flags are passed as given.
 */
package app.fragments;

import app.picker.PickerButtonStyle;
import app.picker.PickerFragmentDialog;
import app.picker.PickerResultListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListSheetFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final int iconRes;

    public final List items;

    public final int titleRes;

    public final String infoTitle;

    public final String infoDescription;

    public final String infoSubtitle;

    public final String infoHint;

    public final PickerButtonStyle accentColor;

    public final PickerResultListener resultListener;

    public final boolean showTopPadding;

    public final boolean dismissable;

    @Override
    public final Object create(Object argument) {
        int iconRes = this.iconRes;
        List items = this.items;
        int titleRes = this.titleRes;
        String infoTitle = this.infoTitle;
        String infoDescription = this.infoDescription;
        String infoSubtitle = this.infoSubtitle;
        String infoHint = this.infoHint;
        PickerButtonStyle accentColor = this.accentColor;
        PickerResultListener resultListener = this.resultListener;
        boolean showTopPadding = this.showTopPadding;
        boolean dismissable = this.dismissable;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) argument;

        // The checks run before newInstance, so a missing required value fails with an exception
        // naming the captured field, for example "$items", and no dialog is built.
        Intrinsics.checkNotNullParameter(items, "$items");
        Intrinsics.checkNotNullParameter(infoTitle, "$infoTitle");
        Intrinsics.checkNotNullParameter(infoDescription, "$infoDescription");
        Intrinsics.checkNotNullParameter(accentColor, "$accentColor");
        Intrinsics.checkNotNullParameter(resultListener, "$resultListener");
        Intrinsics.checkNotNullParameter(it, "it");
        PickerFragmentDialog.Companion companion = PickerFragmentDialog.Companion;
        // The argument order differs from the field order. The resource ids come first, the
        // boolean after items is always false, and showTopPadding and dismissable follow it.
        return companion.newInstance(
                iconRes,
                titleRes,
                accentColor,
                resultListener,
                infoTitle,
                infoDescription,
                infoSubtitle,
                infoHint,
                items,
                false,
                showTopPadding,
                dismissable);
    }

    /**
     * There is no subtitle parameter, and the argument order here (titleRes before accentColor)
     * must match what callers pass positionally.
     */
    public ItemListSheetFactory(
            int iconRes,
            int titleRes,
            PickerButtonStyle accentColor,
            PickerResultListener resultListener,
            String infoTitle,
            String infoDescription,
            String infoHint,
            List items,
            boolean showTopPadding,
            boolean dismissable) {
        this.iconRes = iconRes;
        this.items = items;
        this.titleRes = titleRes;
        this.infoTitle = infoTitle;
        this.infoDescription = infoDescription;
        // With no constructor parameter for it, every instance passes a null infoSubtitle to
        // newInstance.
        this.infoSubtitle = null;
        this.infoHint = infoHint;
        this.accentColor = accentColor;
        this.resultListener = resultListener;
        this.showTopPadding = showTopPadding;
        this.dismissable = dismissable;
    }
}
