/*
 * Holds the currently selected account, paired with a TipoFondo, in a process-wide singleton.
 * rapportoSelezionato publishes a selection and onRapportoSelezionato exposes it read-only. The
 * subject replays only its last value, so a late subscriber first receives the most recent
 * selection and then every later one.
 */
package it.bps.scrigno.services.jalvelix;

import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.entities.jalvelix.TipoFondo;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class RapportoSelezionatoManager {

    private static RapportoSelezionatoManager instance;

    private ReplaySubject<Pair<TipoFondo, Rapporto>> rapportoSelezionatoSubject;

    private RapportoSelezionatoManager() {

        rapportoSelezionatoSubject = ReplaySubject.createWithSize(1);
    }

    public static RapportoSelezionatoManager getInstance() {

        if (instance == null) {
            instance = new RapportoSelezionatoManager();
        }

        return instance;
    }

    /**
     * Replaces the instance only if one already exists and otherwise returns null. Subscribers of
     * the old subject stay attached to it and receive nothing published after the reset.
     */
    public static RapportoSelezionatoManager reset() {

        if (instance != null) {
            instance = new RapportoSelezionatoManager();
        }

        return instance;
    }

    public void rapportoSelezionato(Pair<TipoFondo, Rapporto> rapporto) {

        rapportoSelezionatoSubject.onNext(rapporto);
    }

    public Observable<Pair<TipoFondo, Rapporto>> onRapportoSelezionato() {
        return rapportoSelezionatoSubject.asObservable();
    }
}
