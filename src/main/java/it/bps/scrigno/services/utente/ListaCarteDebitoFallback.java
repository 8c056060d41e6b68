package it.bps.scrigno.services.utente;

import rx.functions.Func1;

/**
 * Stands in for a failed list of debit cards while the blockable cards are combined: an empty list, so
 * the other kinds are still shown.
 */
public final class ListaCarteDebitoFallback {

    public static final Func1<Throwable, ListaCarteDebitoResponse> FALLBACK = throwable -> new ListaCarteDebitoResponse();

    private ListaCarteDebitoFallback() {
    }
}
