/*
 * Turns a list of deserialized quick-operation wrappers into OperazioneVeloceItem objects, one per
 * input and in input order. For each wrapper, the category string of its detail picks which
 * DettaglioOperazioneVeloce subclass is built and which detail fields it copies. The amount, id,
 * description and active flag are then taken straight from the wrapper. The shared INSTANCE holds
 * no state.
 */
package app.bralezo;

import it.bps.scrigno.entities.zenlerel.DettaglioOperazioneVeloce;
import it.bps.scrigno.entities.zenlerel.DettaglioOperazioneVeloceBonificoIstantaneo;
import it.bps.scrigno.entities.zenlerel.DettaglioOperazioneVeloceBonificoSepa;
import it.bps.scrigno.entities.zenlerel.DettaglioOperazioneVeloceDeserializationWrapper;
import it.bps.scrigno.entities.zenlerel.DettaglioOperazioneVeloceGiroconto;
import it.bps.scrigno.entities.zenlerel.DettaglioOperazioneVeloceRicaricaCartaConto;
import it.bps.scrigno.entities.zenlerel.DettaglioOperazioneVeloceRicaricaCartaPrepagata;
import it.bps.scrigno.entities.zenlerel.DettaglioOperazioneVeloceTelsaLia;
import it.bps.scrigno.entities.zenlerel.OperazioneVeloceDeserializationWrapper;
import it.bps.scrigno.entities.zenlerel.OperazioneVeloceItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class QuickOperationItemMapper implements Func1<List<OperazioneVeloceDeserializationWrapper>, List<OperazioneVeloceItem>> {

    public static final QuickOperationItemMapper INSTANCE = new QuickOperationItemMapper();

    @Override
    public List<OperazioneVeloceItem> call(final List<OperazioneVeloceDeserializationWrapper> braleZo) {

        // Presized to the input length because the output always has exactly one item per wrapper;
        // an empty input gives an empty list.
        final List<OperazioneVeloceItem> result = new ArrayList<>(braleZo.size());

        for (final OperazioneVeloceDeserializationWrapper quickOperation : braleZo) {
            final DettaglioOperazioneVeloceDeserializationWrapper details = quickOperation.getDettaglio();
            final DettaglioOperazioneVeloce dettaglio;

            // Switching on a String calls its hashCode, so a null category, or a null detail,
            // throws NullPointerException out of call.
            switch(details.getCategoria()) {
                case "RICARICA_CARTA_PREPAGATA": {
                    dettaglio = new DettaglioOperazioneVeloceRicaricaCartaPrepagata(details.getCategoria(),
                        details.getNumeroCarta());
                    break;
                }

                case "RICARICA_CARTA_CONTO": {
                    dettaglio = new DettaglioOperazioneVeloceRicaricaCartaConto(details.getCategoria(),
                        details.getNumeroCarta());
                    break;
                }

                // Both SEPA categories build the same class; the original category string is
                // passed in, so the two stay distinguishable downstream.
                case "BONIFICO_SEPA":
                case "BONIFICO_SEPA_PILOTA": {
                    dettaglio = new DettaglioOperazioneVeloceBonificoSepa(details.getCategoria(),
                        details.getMotivoPagamento(), details.getNomeBeneficiario());
                    break;
                }

                case "BONIFICO_ISTANTANEO": {
                    dettaglio = new DettaglioOperazioneVeloceBonificoIstantaneo(details.getCategoria(),
                        details.getMotivoPagamento(), details.getNomeBeneficiario());
                    break;
                }

                // For "GIROCONTO", only the debit and credit relationships are kept; card number,
                // beneficiary and phone fields are ignored.
                case "GIROCONTO": {
                    dettaglio = new DettaglioOperazioneVeloceGiroconto(details.getCategoria(), details.getRapportoAddebito(),
                        details.getRapportoAccredito());
                    break;
                }

                case "RICARICA_TELEFONICA": {
                    dettaglio = new DettaglioOperazioneVeloceTelsaLia(details.getCategoria(), details.getNumero(),
                        details.getOperatore());
                    break;
                }

                // Any unlisted category, such as a new server value, gets a no-argument detail
                // that carries neither the category nor any other detail field.
                default: {
                    dettaglio = new DettaglioOperazioneVeloce();
                }
            }

            final OperazioneVeloceItem tmp =
                new OperazioneVeloceItem(quickOperation.getImporto(), quickOperation.getIdOperazioneVeloce(),
                    quickOperation.getDescrizione(), dettaglio, quickOperation.getOperazioneVeloceAttiva());

            result.add(tmp);
        }
        return result;
    }
}
