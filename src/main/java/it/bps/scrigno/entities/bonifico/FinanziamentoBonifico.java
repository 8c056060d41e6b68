/*
 * Pairs an amount with a scadenza string; both are set by the only constructor and can be changed
 * by setters. The amount uses the Importo class of the parent entities package, not the Importo
 * class in this package.
 */
package it.bps.scrigno.entities.bonifico;

import java.io.Serializable;

public class FinanziamentoBonifico implements Serializable {

	private it.bps.scrigno.entities.Importo importo;
	private String scadenza;
	
	public FinanziamentoBonifico(it.bps.scrigno.entities.Importo importo, String scadenza) {
		this.importo = importo;
		this.scadenza = scadenza;
	}

	public it.bps.scrigno.entities.Importo getImporto() {
		return importo;
	}

	public String getScadenza() {
		return scadenza;
	}

	public void setImporto(it.bps.scrigno.entities.Importo importo) {
		this.importo = importo;
	}

	public void setScadenza(String scadenza) {
		this.scadenza = scadenza;
	}
}
