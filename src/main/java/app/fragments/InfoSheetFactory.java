/*
 * Holds the settings for a picker dialog and builds that dialog on demand for Cicerone navigation.
 * The constructor stores nine values, and create passes them all to
 * PickerFragmentDialog.Companion.newInstance.
 */
package app.fragments;

import app.picker.PickerButtonStyle;
import app.picker.PickerFragmentDialog;
import app.picker.PickerResultListener;
import java.util.List;

public final class InfoSheetFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final int imageRes;
    /**
     * Raw List passed through to the dialog unchanged; its element type is left to newInstance.
     */
    public final List items;
    public final int iconRes;
    public final String infoTitle;
    public final String infoDescription;
    public final String title;
    public final String description;
    public final PickerButtonStyle accentColor;
    public final PickerResultListener resultListener;

    /**
     * Parameter order differs from field order, so callers must follow this signature, for example
     * iconRes second and accentColor third.
     */
    public InfoSheetFactory(int imageRes, int iconRes, PickerButtonStyle accentColor, PickerResultListener resultListener, String infoTitle, String infoDescription, String title, String description, List items) {
        this.imageRes = imageRes;
        this.items = items;
        this.iconRes = iconRes;
        this.infoTitle = infoTitle;
        this.infoDescription = infoDescription;
        this.title = title;
        this.description = description;
        this.accentColor = accentColor;
        this.resultListener = resultListener;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object obj) {
        // The argument to create is ignored, so each call builds a new dialog from the same stored
        // values, and the three trailing boolean flags are identical for every dialog this factory
        // makes.
        return PickerFragmentDialog.Companion.newInstance(this.imageRes, this.iconRes, this.accentColor, this.resultListener, this.infoTitle, this.infoDescription, this.title, this.description, this.items, true, false, false);
    }
}
