/*
 * Callbacks a card detail screen implements as a feature view. Through them it receives an int
 * title, the image list for its pager, and the detail response for a generic, debit or prepaid
 * card; the prepaid update also carries the CartaPrepagata entity. Two further calls ask the
 * screen to open the ZalraTec flow for a branch and then its confirmation step. The confirmation
 * step carries the branch address text, pickup date, branch, contact data, a prepaid flag and the
 * send type.
 */
package app.profile.callbacks;

import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.IndirizzoFiliale;
import it.bps.scrigno.entities.enumeration.TipoInvioZalraTec;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.carte.DettaglioCartaDebitoResponse;
import it.bps.scrigno.services.carte.DettaglioCartaPrepagataResponse;
import it.bps.scrigno.services.carte.DettaglioCartaResponse;
import it.bps.scrigno.services.profilo.RecapitiIdentitel;

import java.util.Date;
import java.util.List;

public interface CardsDetailView extends FeatureView {
    void updateCardTitle(int title);

    void onPagerImagesAvailable(List<Integer> images);

    void updateCartaData(DettaglioCartaResponse response);

    void updateCartaDebitoData(DettaglioCartaDebitoResponse response);

    void updateCartaPrepagata(DettaglioCartaPrepagataResponse response, CartaPrepagata prepagata);

    void openZalraTec(IndirizzoFiliale filiale);

    void openZalraTecConferma(String indirizzoFiliale, Date dataRitiro, IndirizzoFiliale filiale, RecapitiIdentitel recapitiIdentitel, boolean isCartaPrepagata, TipoInvioZalraTec tipoInvio);
}
