/*
 * Converts a list of recurring card-account top-ups into RicaricaCartaRicorrente objects in the
 * same order. Only the summary fields are filled. The positions that MelsaVikDetailMapper fills
 * from a detail response are left null: next and last execution date, description and frequency.
 */
package app.melsavik;

import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricaCartaContoRicorrente;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class MelsaVikListMapper implements Func1<List<RicaricaCartaContoRicorrente>, List<RicaricaCartaRicorrente>> {

    public static final MelsaVikListMapper INSTANCE = new MelsaVikListMapper();

    @Override
    public List<RicaricaCartaRicorrente> call(List<RicaricaCartaContoRicorrente> recurringTopUps) {
        final List<RicaricaCartaRicorrente> result = new ArrayList<RicaricaCartaRicorrente>();

        for(RicaricaCartaContoRicorrente rici : recurringTopUps) {
            // getDataInvio() fills both the start-date slot and the final date slot, so a list
            // entry shows its send date in both.
            final RicaricaCartaRicorrente tmp = new RicaricaCartaRicorrente(
                rici.getIdRicaricaRicorrente(),
                rici.getNumeroCartaRicaricata(),
                rici.getLabel(),
                rici.getDataInvio(),
                null,
                null,
                rici.getImporto(),
                null,
                null,
                rici.getDataInvio());

            result.add(tmp);
        }
        return result;
    }
}
