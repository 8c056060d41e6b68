/*
 * Serializable wrapper that keeps an amount as text. Its only constructor takes that text, unlike
 * the dispositive Importo that Disposizione uses.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class Importo implements Serializable {
	private String importo;

	public Importo(String importo) {
		this.importo = importo;
	}

	public String getImporto() {
		return importo;
	}

	public void setImporto(String importo) {
		this.importo = importo;
	}
}
