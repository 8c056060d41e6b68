/*
 * RxJava predicate that keeps only the target/filter pairs whose target equals the one given at
 * construction.
 */
package jalvelix.depositotitoli.view.movimenti;

import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;

import rx.functions.Func1;

public final class TimeSpanTargetMatcher implements Func1<Pair<TimeSpanFilter.Target, TimeSpanFilter>, Boolean> {
    public final TimeSpanFilter.Target target;

    public TimeSpanTargetMatcher(TimeSpanFilter.Target target) {
        this.target = target;
    }

    @Override
    public final Boolean call(Pair<TimeSpanFilter.Target, TimeSpanFilter> obj) {
        // equals is called on the pair's target, so a pair whose target is null throws
        // NullPointerException here.
        return Boolean.valueOf(obj.getT().equals(this.target));
    }
}
