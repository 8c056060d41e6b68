package it.bps.scrigno.services.utente;

import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.entities.CartaPrepagata;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func3;

/**
 * Joins the three card lists (account, debit, prepaid, in this order) into one list of wrapped
 * cards; a null list adds nothing.
 */
public final class CarteBloccabiliCombiner {

    public static final Func3<ListaCarteResponse, ListaCarteDebitoResponse, ListaCartePrepagateResponse,
            List<UtenteAPIService.CartaWrapper>> COMBINER = (carte, carteDebito, cartePrepagate) -> {
        List<UtenteAPIService.CartaWrapper> all = new ArrayList<>();
        if (carte != null && carte.getListaCarte() != null) {
            for (Carta carta : carte.getListaCarte()) {
                all.add(new UtenteAPIService.CartaWrapper<>(carta));
            }
        }
        if (carteDebito != null && carteDebito.getListaCarteDebito() != null) {
            for (CartaDebito carta : carteDebito.getListaCarteDebito()) {
                all.add(new UtenteAPIService.CartaWrapper<>(carta));
            }
        }
        if (cartePrepagate != null && cartePrepagate.getListaCartePrepagate() != null) {
            for (CartaPrepagata carta : cartePrepagate.getListaCartePrepagate()) {
                all.add(new UtenteAPIService.CartaWrapper<>(carta));
            }
        }
        return all;
    };

    private CarteBloccabiliCombiner() {
    }
}
