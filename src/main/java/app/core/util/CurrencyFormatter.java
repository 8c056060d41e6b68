/*
 * Formats BigDecimal amounts with Italian separators and exactly two decimals, using one shared
 * NumberFormat; a null value gives "-".
 */
package app.core.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public final class CurrencyFormatter {

    public static final NumberFormat FORMATTER = NumberFormat.getNumberInstance(Locale.ITALY);

    static {
        // Minimum and maximum are both 2, so 5 becomes 5,00 and 1234.567 becomes 1.234,57.
        FORMATTER.setMinimumFractionDigits(2);
        FORMATTER.setMaximumFractionDigits(2);
    }

    private CurrencyFormatter() {

    }

    public static String format(BigDecimal value) {
        if (value != null)
            return FORMATTER.format(value);
        else
            return "-";
    }
}
