package it.bps.scrigno.entities;

/**
 * The Class Testata.
 */
public class Testata {

	/** The id operazione richiesta. */
	private IdOperazioneRichiesta idOperazioneRichiesta;
	
	/** The id conversazione. */
	private String idConversazione;
	
	/** The codice operazione risposta. */
	private Object codiceOperazioneRisposta;

	/**
	 * Gets the id operazione richiesta.
	 *
	 * @return the id operazione richiesta
	 */
	public IdOperazioneRichiesta getIdOperazioneRichiesta() {
		return idOperazioneRichiesta;
	}

	/**
	 * Gets the id conversazione.
	 *
	 * @return the id conversazione
	 */
	public String getIdConversazione() {
		return idConversazione;
	}

	/**
	 * Gets the codice operazione risposta.
	 *
	 * @return the codice operazione risposta
	 */
	public Object getCodiceOperazioneRisposta() {
		return codiceOperazioneRisposta;
	}

	public void setIdOperazioneRichiesta(IdOperazioneRichiesta idOperazioneRichiesta) {
		this.idOperazioneRichiesta = idOperazioneRichiesta;
	}

	public void setIdConversazione(String idConversazione) {
		this.idConversazione = idConversazione;
	}

	/**
	 * The type is Object, so any value is accepted and readers must check its type before casting.
	 */
	public void setCodiceOperazioneRisposta(Object codiceOperazioneRisposta) {
		this.codiceOperazioneRisposta = codiceOperazioneRisposta;
	}
	

}
