/*
 * Plain holder of a Date and a BigDecimal total. InfoDettaglioCarta and
 * InfoDettaglioCartaPrepagata use it for their preauthorized and suspended totals.
 */
package it.bps.scrigno.entities;

import java.math.BigDecimal;
import java.util.Date;

public class DisposizioniValore {

	private Date data;
	private BigDecimal totale;

	public Date getData() {
		return data;
	}

	public BigDecimal getTotale() {
		return totale;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setTotale(BigDecimal totale) {
		this.totale = totale;
	}
}
