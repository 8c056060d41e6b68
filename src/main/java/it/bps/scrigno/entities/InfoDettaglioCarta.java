/*
 * Groups what a card detail needs: the card account detail, the preauthorized and suspended
 * totals, the balances and a state string. It has plain getters and setters and no logic or
 * checks.
 */
package it.bps.scrigno.entities;

public class InfoDettaglioCarta {

	private DettaglioCartaConto dettaglioCartaConto;
	/**
	 * Typed as DisposizioniValore with a Date, not as the Parcelable DisposizioniPreautorizzate
	 * whose date is a String; disposizioniSospesi below follows the same pattern.
	 */
	private DisposizioniValore disposizioniPreautorizzate;
	private DisposizioniValore disposizioniSospesi;
	private Saldi saldi;
	/**
	 * Free text, unlike Disposizione, which uses the StatoDisposizione type; nothing here checks
	 * its value.
	 */
	private String stato;

	public DettaglioCartaConto getDettaglioCartaConto() {
		return dettaglioCartaConto;
	}

	public DisposizioniValore getDisposizioniPreautorizzate() {
		return disposizioniPreautorizzate;
	}

	public DisposizioniValore getDisposizioniSospesi() {
		return disposizioniSospesi;
	}

	public Saldi getSaldi() {
		return saldi;
	}

	public String getStato() {
		return stato;
	}

	public void setDettaglioCartaConto(DettaglioCartaConto dettaglioCartaConto) {
		this.dettaglioCartaConto = dettaglioCartaConto;
	}

	public void setDisposizioniPreautorizzate(DisposizioniValore disposizioniPreautorizzate) {
		this.disposizioniPreautorizzate = disposizioniPreautorizzate;
	}

	public void setDisposizioniSospesi(DisposizioniValore disposizioniSospesi) {
		this.disposizioniSospesi = disposizioniSospesi;
	}

	public void setSaldi(Saldi saldi) {
		this.saldi = saldi;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}
}
