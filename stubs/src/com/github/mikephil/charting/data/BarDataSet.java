/* Stand-in for MPAndroidChart's BarDataSet (not served here): labelled list of entries. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;

    public BarDataSet(List<BarEntry> entries, String label) {
        // Copies the list and fails on null, while MPAndroidChart keeps the given list and treats
        // null as empty.
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public List<BarEntry> getEntries() { return entries; }
    public String getLabel() { return label; }
}
