package app.ui.text;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Formatter che aggiunge in percentuale solo i valori diversi da zero
 */

public final class PercentValueFormatter implements IValueFormatter {
    public final DecimalFormat decimalFormat;

    public PercentValueFormatter(DecimalFormat format) {
        this.decimalFormat = format;
    }

    /**
     * Zero (including -0f, which compares equal to 0) gives an empty label. Any other value uses
     * the caller's pattern plus " %", e.g. "0.0" turns 12.5 into "12.5 %".
     */
    @Override
    public final String getFormattedValue(float value, Entry entry, int index, ViewPortHandler viewPortHandler) {
        // return general percent value formatter except for value 0

        return value != 0
                ? decimalFormat.format(value) + " %"
                : "";
    }
}
