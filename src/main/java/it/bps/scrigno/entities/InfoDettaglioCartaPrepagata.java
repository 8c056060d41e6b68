/*
 * Bundles a prepaid card's detail response with its preauthorized and suspended totals, its
 * balances and a state string. It is read and written only through plain getters and setters, with
 * no logic or checks.
 */
package it.bps.scrigno.entities;

import it.bps.scrigno.services.carte.DettaglioCartaPrepagataResponse;

/**
 * Mirrors InfoDettaglioCarta except for the detail type, which is DettaglioCartaPrepagataResponse. The
 * preauthorized and suspended totals are DisposizioniValore with a Date.
 */
public class InfoDettaglioCartaPrepagata {

	/**
	 * Typed with a response class from the services package, so this entity depends on that
	 * package, while InfoDettaglioCarta holds an entity type.
	 */
	private DettaglioCartaPrepagataResponse dettaglioCartaPrepagata;
	private DisposizioniValore disposizioniPreautorizzate;
	private DisposizioniValore disposizioniSospesi;
	private Saldi saldi;
	/**
	 * Stored as a plain String and passed through unchanged by the setter and getter.
	 */
	private String stato;

	public DettaglioCartaPrepagataResponse getDettaglioCartaPrepagata() {
		return dettaglioCartaPrepagata;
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

	public void setDettaglioCartaPrepagata(DettaglioCartaPrepagataResponse dettaglioCartaPrepagata) {
		this.dettaglioCartaPrepagata = dettaglioCartaPrepagata;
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
