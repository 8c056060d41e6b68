/*
 * Holds the TimeSpanFilterManager in a public field for the filter screen's code. It adds no
 * behaviour of its own.
 */
package jalvelix.depositotitoli.view.filter;

import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;

public class TimeSpanFilterProvider {

    public TimeSpanFilterManager timeSpanFilterManager;

    public TimeSpanFilterProvider(TimeSpanFilterManager timeSpanFilterManager) {
        this.timeSpanFilterManager = timeSpanFilterManager;
    }
}
