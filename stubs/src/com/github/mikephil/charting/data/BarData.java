/* Stand-in for MPAndroidChart's BarData (not served here): the data set a chart shows. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    private final BarDataSet dataSet;

    /**
     * Holds one set only, whereas MPAndroidChart's BarData takes any number of sets.
     */
    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() { return dataSet; }
    public List<BarEntry> getEntries() { return dataSet.getEntries(); }
}
