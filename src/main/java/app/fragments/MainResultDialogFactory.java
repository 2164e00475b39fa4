/*
 * Creates a MainResultBottomDialog from a title, description, button label and accent colour
 * resource. create checks the title and description for null, then writes all four values into an
 * arguments Bundle under "MainResultBottomDialog.args_parameters." keys and returns the dialog.
 */
package app.fragments;

import android.os.Bundle;

import mainresult.MainResultBottomDialog;

public final class MainResultDialogFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final String title;
    public final String description;
    public final String buttonName;
    /**
     * Passed through unchanged with putInt. No lookup or range check is made on it here.
     */
    public final int accentColorRes;

    public MainResultDialogFactory(String title, String description, String buttonName, int accentColorRes) {
        this.title = title;
        this.description = description;
        this.buttonName = buttonName;
        this.accentColorRes = accentColorRes;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        String title = this.title;
        String description = this.description;
        String buttonName = this.buttonName;
        int accentColorRes = this.accentColorRes;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) value;
        // buttonName is not checked. A null label is stored in the Bundle as null, while a null
        // title or description throws at these checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "$description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        MainResultBottomDialog.Companion.getClass();
        MainResultBottomDialog fragment = new MainResultBottomDialog();
        Bundle arguments = new Bundle();
        arguments.putString("MainResultBottomDialog.args_parameters.title", title);
        arguments.putString("MainResultBottomDialog.args_parameters.description", description);
        arguments.putString("MainResultBottomDialog.args_parameters.button_name", buttonName);
        arguments.putInt("MainResultBottomDialog.args_parameters.accent_color_res", accentColorRes);
        fragment.setArguments(arguments);
        return fragment;
    }
}
