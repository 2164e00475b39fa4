// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.components;

/** Colour key of the labelled data sets, drawn under the chart while enabled. */
public class Legend extends ComponentBase {
}
