/*
 * Copies a top-up detail response field by field into the service-layer DettaglioSolsaVan.
 */
package app.topup;

import it.bps.scrigno.entities.dispositive.DettaglioSolsaVanResponse;
import it.bps.scrigno.services.solsavan.DettaglioSolsaVan;

import rx.functions.Func1;

public final class SolsaVanDetailMapper implements Func1<DettaglioSolsaVanResponse, DettaglioSolsaVan> {

	public static final SolsaVanDetailMapper INSTANCE = new SolsaVanDetailMapper();

	@Override
	public DettaglioSolsaVan call(final DettaglioSolsaVanResponse dettaglioSolsaVanResponse) {
		// The payment details are passed whole and also split into commission, amount and total. A
		// response with null payment details therefore throws NullPointerException here.
		return new DettaglioSolsaVan(
				dettaglioSolsaVanResponse.getData(),
				dettaglioSolsaVanResponse.getDescrizione(),
				dettaglioSolsaVanResponse.getDettagliPagamento(),
				dettaglioSolsaVanResponse.getFrequenza(),
				dettaglioSolsaVanResponse.getIdRicarica(),
				dettaglioSolsaVanResponse.getNumeroCarta(),
				dettaglioSolsaVanResponse.isOperazioneVeloce(),
				dettaglioSolsaVanResponse.getRapporto(),
				dettaglioSolsaVanResponse.getDettagliPagamento().getCommissione(),
				dettaglioSolsaVanResponse.getDettagliPagamento().getImporto(),
				dettaglioSolsaVanResponse.getDettagliPagamento().getImportoTotale());
	}
}
