// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * Adds nothing to AxisBase in this stub, unlike MPAndroidChart, whose XAxis holds the label
 * position and rotation.
 */
public class XAxis extends AxisBase {
}
