package it.bps.scrigno.services.utente;

import rx.functions.Func1;

/**
 * Stands in for a failed list of prepaid cards while the blockable cards are combined: an empty list, so
 * the other kinds are still shown.
 */
public final class ListaCartePrepagateFallback {

    public static final Func1<Throwable, ListaCartePrepagateResponse> FALLBACK = throwable -> new ListaCartePrepagateResponse();

    private ListaCartePrepagateFallback() {
    }
}
