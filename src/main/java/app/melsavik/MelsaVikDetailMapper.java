/*
 * Merges a recurring card top-up held by the mapper with a fetched detail response. Identity, card
 * number, debit label, amount and date come from the stored topUp. The start, next and last
 * execution dates, the description and the frequency come from the detail.
 */
package app.melsavik;

import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.services.ricarichecartecontoricorrenti.DettaglioRicaricaCartaContoRicorrente;

import rx.functions.Func1;

public final class MelsaVikDetailMapper implements Func1<DettaglioRicaricaCartaContoRicorrente, RicaricaCartaRicorrente> {
    public final RicaricaCartaRicorrente topUp;

    public MelsaVikDetailMapper(final RicaricaCartaRicorrente topUp) {
        this.topUp = topUp;
    }

    @Override
    public RicaricaCartaRicorrente call(final DettaglioRicaricaCartaContoRicorrente rici) {
            // getData() is read three times; a detail with null data throws NullPointerException.
            return new RicaricaCartaRicorrente(
                    this.topUp.getIdRicaricaRicorrente(),
                    this.topUp.getNumeroCarta(),
                    this.topUp.getRapportoDiAddebitoLabel(),
                    rici.getData().getDataInizio(),
                    rici.getData().getDataProssimaEsecuzione(),
                    rici.getData().getDataUltimaEsecuzione(),
                    this.topUp.getImporto(),
                    rici.getDescrizione(),
                    rici.getFrequenza(),
                    topUp.getDate());
    }
}
