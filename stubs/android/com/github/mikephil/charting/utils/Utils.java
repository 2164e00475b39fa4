// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    /** Converts dp to pixels. */
    public static float c(float dp) {
        // Uses the system density with no setup; MPAndroidChart's Utils returns dp unchanged until
        // Utils.init has been called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
