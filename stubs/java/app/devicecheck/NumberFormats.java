// Stand-in for the RSA Mobile SDK's number formatting used by app.devicecheck.DeviceProfiler for
// coordinates and heading in the request JSON. Proprietary, not served.
package app.devicecheck;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormats {
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));

    private NumberFormats() {
    }

    public static String format(double value) {
        synchronized (decimalFormat) {
            return decimalFormat.format(value);
        }
    }
}
