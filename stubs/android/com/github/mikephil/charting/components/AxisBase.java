// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.components;

/** Value range of an axis: taken from the data plus spaces, unless fixed by the caller. */
public class AxisBase extends ComponentBase {

    private boolean granularityEnabled;
    private float granularity = 1f;
    private float spaceMin;
    private float spaceMax;
    private Float axisMinimum;
    private Float axisMaximum;

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** When on, axis labels are kept at least granularity apart. */
    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    /** Extra room below the lowest data value, in axis units. */
    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    /** Extra room above the highest data value, in axis units. */
    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public float getAxisMinimum() {
        // Gives 0 while no minimum has been set; MPAndroidChart returns the minimum worked out
        // from the data and spaces.
        return axisMinimum == null ? 0f : axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        // Likewise 0 while unset, where MPAndroidChart gives the computed maximum.
        return axisMaximum == null ? 0f : axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** Lower end of the axis for data starting at dataMin. */
    public float rangeMin(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin - spaceMin;
    }

    /** Upper end of the axis for data ending at dataMax. */
    public float rangeMax(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax + spaceMax;
    }
}
