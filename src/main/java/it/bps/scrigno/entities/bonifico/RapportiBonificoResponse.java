package it.bps.scrigno.entities.bonifico;

import it.bps.scrigno.entities.RapportoAddebito;

import java.util.List;

/**
 * Oggetto rappresentativo dei dati di risposta ricevuti al servizio di recupero lista rapporti abilitati all'addebito di un bonifico.
 *
 */
public class RapportiBonificoResponse
{
	/**
	 * Lista di oggetti @link{RapportoAddebito}
	 */
    private List<RapportoAddebito> rapportiAddebito;

    /**
     * Returns the stored list itself, so edits by the caller show in this response; null until
     * setRapportiAddebito is called.
     */
    public List<RapportoAddebito> getRapportiAddebito() {
		return rapportiAddebito;
	}

	public void setRapportiAddebito(List<RapportoAddebito> rapportiAddebito) {
		this.rapportiAddebito = rapportiAddebito;
	}

}
