/*
 * Process-wide singleton that carries time-span filters from filterApplied to subscribers of
 * onTimeSpanFilterApplied, each filter tagged with the Target it applies to. The subject is
 * unbounded, so each new subscriber is first replayed, in order, every filter applied since the
 * last reset. Subscribers check the Target to pick out the filters meant for their own target.
 */
package it.bps.scrigno.services.jalvelix;

import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter.Target;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class TimeSpanFilterManager {

    private static TimeSpanFilterManager instance;

    private ReplaySubject<Pair<Target, TimeSpanFilter>> filtroAppplicatoSubject;

    private TimeSpanFilterManager() {

        filtroAppplicatoSubject = ReplaySubject.create();
    }

    public static TimeSpanFilterManager getInstance() {

        if (instance == null) {
            instance = new TimeSpanFilterManager();
        }

        return instance;
    }

    /**
     * Follows the same rule as RapportoSelezionatoManager: a new subject is created only if an
     * instance exists. This also clears the replay history for future subscribers, while old
     * subscribers stay on the discarded subject.
     */
    public static TimeSpanFilterManager reset() {

        if (instance != null) {
            instance = new TimeSpanFilterManager();
        }

        return instance;
    }

    public void filterApplied(Pair<Target, TimeSpanFilter> val) {

        filtroAppplicatoSubject.onNext(val);
    }

    public Observable<Pair<Target, TimeSpanFilter>> onTimeSpanFilterApplied() {

        return filtroAppplicatoSubject.asObservable();
    }
}
