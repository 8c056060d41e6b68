/*
 * Holds the state behind the movement-detail screen and makes its service calls. The movement is
 * set through one of three typed setters. Each setter also records the movement as the shared
 * MovimentoBase, so the last setter called decides what getMovimentoBase returns. When a
 * Disposizione is set, it drives the actions: adding a quick operation and requesting the receipt
 * both return an error Observable if none is set. generaContabile passes its arguments straight to
 * the contabili service.
 */
package it.bps.scrigno.features.controllare.dettagliomovimenti;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.MovimentoBase;
import it.bps.scrigno.entities.MovimentoCarta;
import it.bps.scrigno.entities.MovimentoCartaPrepagata;
import it.bps.scrigno.entities.contabili.Contabile;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.services.contabili.ContabiliManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;

import javax.inject.Inject;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.TextSpanFormatter;
import app.data.UserSession;

import rx.Observable;

public class DettaglioMovimentoViewModel {
	public OperazioniVelociManager operazioniVelociManager;
	public ContabiliManager contabiliManager;
	public QuietanzaManager quietanzaManager;
	private UserSession dataManager;
	/**
	 * Holds the movement from the most recent of the three typed setters. The other typed fields
	 * are not cleared when a different kind is set.
	 */
	private MovimentoBase mMovimentoBase;
	private String mIdRapporto;
	public MovimentoCarta movimentoCarta;
	public MovimentoCartaPrepagata movimentoCartaPrepagata;
	public Movimento movimento;
	public Disposizione disposizione;


	@Inject
	public DettaglioMovimentoViewModel(QuietanzaManager quietanzaManager,
									   ContabiliManager contabiliManager,
									   OperazioniVelociManager operazioniVelociManager,
									   UserSession dataManager) {
		this.quietanzaManager = quietanzaManager;
		this.contabiliManager = contabiliManager;
		this.operazioniVelociManager = operazioniVelociManager;
		this.dataManager = dataManager;
	}

	private void setMovimentoBase(MovimentoBase movimentoBase) {
		mMovimentoBase = movimentoBase;
	}

	public MovimentoBase getMovimentoBase() {
		return mMovimentoBase;
	}

	public Disposizione getDisposizione() {
		return disposizione;
	}

	public void setDisposizione(Disposizione disposizione) {
		this.disposizione = disposizione;
	}

	/**
	 * Passes id and tipoOperazione to the contabili service without checking or changing them.
	 */
	public Observable<Contabile> generaContabile(String id, String tipoOperazione) {
		return contabiliManager.recuperaContabile(id, tipoOperazione);
	}

	public void setIdRapporto(String idRapporto) {
		mIdRapporto = idRapporto;
	}

	public String getIdRapporto() {
		return mIdRapporto;
	}

	public void setMovimento(Movimento movimento) {
		this.movimento = movimento;
		setMovimentoBase(movimento);
	}

	public void setMovimentoCarta(MovimentoCarta movimentoCarta) {
		this.movimentoCarta = movimentoCarta;
		setMovimentoBase(movimentoCarta);
	}

	public void setMovimentoCartaPrepagata(MovimentoCartaPrepagata movimentoCartaPrepagata) {
		this.movimentoCartaPrepagata = movimentoCartaPrepagata;
		setMovimentoBase(movimentoCartaPrepagata);
	}

	public Movimento getMovimento() { return movimento; }

	public MovimentoCarta getMovimentoCarta() {
		return movimentoCarta;
	}

	public MovimentoCartaPrepagata getMovimentoCartaPrepagata() {
		return movimentoCartaPrepagata;
	}

	public Observable<Boolean> aggiungiVeloci() {

		// Returning Observable.error instead of throwing sends a missing disposizione to the
		// subscriber's onError path, like any service failure.
		if (disposizione == null) {
			return Observable.error(new ValidationException("Errore"));
		}

		// The quick-operation type is taken from the disposizione's code type, so getTipoCodice
		// must return a non-null value here.
		return operazioniVelociManager.addOperazione(disposizione.getIdDisposizione(),
				disposizione.getTipoCodice().getOperazioneVeloceType());
	}

	public boolean areOperazioniVelociEnabled() {

		// Reads the global UserSession.instance, not the injected dataManager. Each check guards
		// the next call, so a null services object or a null getDispositivi result gives false
		// without calling isOperazioniVeloci.
		return UserSession.instance.services != null
				&& UserSession.instance.services.getDispositivi() != null
				&& UserSession.instance.services.isOperazioniVeloci();

	}

	public String recuperaImporto() {
		// Uses movimento when it is set and otherwise movimentoCarta. Either amount is formatted
		// through TextSpanFormatter.formatAmount.
		if (movimento == null) {
			return TextSpanFormatter.formatAmount(movimentoCarta.getImporto());
		}
		return TextSpanFormatter.formatAmount(movimento.getImporto());
	}

	public Observable<QuietanzaResponse> richiediQuietanza() {
		// The receipt PDF is requested by the disposizione's code type and id. A missing
		// disposizione becomes an error Observable, the same way as in aggiungiVeloci.
		if (disposizione != null) {
			return quietanzaManager.recuperaPDF(disposizione.getTipoCodice(), disposizione.getIdDisposizione());
		} else {
			return Observable.error(new ValidationException("ERRORE"));
		}
	}
}
