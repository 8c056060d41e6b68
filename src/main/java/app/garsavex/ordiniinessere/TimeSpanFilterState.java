/*
 * Holds the two managers used for time-span filtering, together with the currently selected filter
 * as a pair of a target and a span.
 */
package app.garsavex.ordiniinessere;

import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;

public class TimeSpanFilterState {
	
	public JalveLixManager garsavexManager;
	public TimeSpanFilterManager timeSpanFilterManager;
	
	/**
	 * Starts as ORDINI_IN_ESSERE with TRENTA_GG, so this is the span reported before any selection
	 * is made; the field is public and mutable, and callers change the selection by replacing the
	 * pair.
	 */
	public Pair<TimeSpanFilter.Target, TimeSpanFilter> selectedFilter = new Pair(TimeSpanFilter.Target.ORDINI_IN_ESSERE, TimeSpanFilter.TimeSpanType.TRENTA_GG);
	
	public TimeSpanFilterState(JalveLixManager garsavexManager, TimeSpanFilterManager timeSpanFilterManager) {
		this.garsavexManager = garsavexManager;
		this.timeSpanFilterManager = timeSpanFilterManager;
	}
}
