/*
 * Holds the period filter currently chosen for a target, together with the two manager services.
 * All fields are public and can be read or replaced by any caller.
 */
package jalvelix.depositotitoli.view.movimenti;

import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;

public class TimeSpanFilterState {

    /**
     * Starts as the MOVIMENTI target paired with TRENTA_GG. Because TRENTA_GG is stored as the
     * TimeSpanFilter value, TimeSpanType must be assignable to TimeSpanFilter.
     */
    public Pair<TimeSpanFilter.Target, TimeSpanFilter> selectedTargetFilter = new Pair<>(TimeSpanFilter.Target.MOVIMENTI,
            TimeSpanFilter.TimeSpanType.TRENTA_GG);

    public JalveLixManager jalveLixManager;
    public TimeSpanFilterManager timeSpanFilterManager;

    public TimeSpanFilterState(JalveLixManager jalveLixManager, TimeSpanFilterManager timeSpanFilterManager) {
        this.jalveLixManager = jalveLixManager;
        this.timeSpanFilterManager = timeSpanFilterManager;
    }
}
