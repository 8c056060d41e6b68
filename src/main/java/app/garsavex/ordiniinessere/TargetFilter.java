/*
 * RxJava predicate that keeps only the filter pairs whose first element equals the Target given at
 * construction, which narrows a stream of selections for several targets down to one.
 */
package app.garsavex.ordiniinessere;

import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;

import rx.functions.Func1;

public final class TargetFilter implements Func1<Pair<TimeSpanFilter.Target, TimeSpanFilter>, Boolean> {

	public final TimeSpanFilter.Target target;

	@Override
	public final Boolean call(Pair<TimeSpanFilter.Target, TimeSpanFilter> o) {
		// equals is called on the pair's value, so a pair with a null target throws
		// NullPointerException instead of returning false.
		return o.getT().equals(this.target);
	}

	public TargetFilter(TimeSpanFilter.Target target) {
		this.target = target;
	}
}
