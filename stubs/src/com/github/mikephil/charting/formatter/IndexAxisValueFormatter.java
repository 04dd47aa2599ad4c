/* Stand-in for MPAndroidChart's IndexAxisValueFormatter (not served here): x = n gives labels[n]. */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {
    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    public String getFormattedValue(float value) {
        // Only rounds here, so 1.6 gives labels[2], whereas MPAndroidChart gives "" unless
        // rounding and truncation agree.
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
