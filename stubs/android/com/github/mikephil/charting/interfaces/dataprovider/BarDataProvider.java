// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

/** What the bar renderer reads from its chart. */
public interface BarDataProvider {

    BarData getBarData();

    /** Value-to-pixel transformer of an axis. */
    Transformer a(YAxis.AxisDependency axis);

    /** Whether the axis is drawn upside down. */
    boolean b(YAxis.AxisDependency axis);

    /** Whether a shadow is drawn behind each bar. */
    boolean c();
}
