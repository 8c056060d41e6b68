package it.bps.scrigno.entities;

/**
 * Mirrors InfoDettaglioCarta except for the detail type, which is DettaglioCartaPrepagata. The
 * preauthorized and suspended totals are DisposizioniValore with a Date.
 */
public class InfoDettaglioCartaPrepagata {

	private DettaglioCartaPrepagata dettaglioCartaPrepagata;
	private DisposizioniValore disposizioniPreautorizzate;
	private DisposizioniValore disposizioniSospesi;
	private Saldi saldi;
	/**
	 * The state is a raw string here too, so changes to the InfoDettaglioCarta fields should be
	 * repeated in this class.
	 */
	private String stato;

	public DettaglioCartaPrepagata getDettaglioCartaPrepagata() {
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

	public void setDettaglioCartaPrepagata(DettaglioCartaPrepagata dettaglioCartaPrepagata) {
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
