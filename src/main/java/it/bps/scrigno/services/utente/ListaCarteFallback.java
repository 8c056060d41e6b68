package it.bps.scrigno.services.utente;

import rx.functions.Func1;

/**
 * Stands in for a failed list of account cards while the blockable cards are combined: an empty list, so
 * the other kinds are still shown.
 */
public final class ListaCarteFallback {

    public static final Func1<Throwable, ListaCarteResponse> FALLBACK = throwable -> new ListaCarteResponse();

    private ListaCarteFallback() {
    }
}
