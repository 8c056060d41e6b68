/*
 * Holds a currency code and an amount, exchanged through Gson under the keys divisa and importo.
 */
package it.bps.scrigno.entities.bonifico;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Importo implements Serializable{

	private static final long serialVersionUID = 1629010376809722252L;
	
	@Expose 
	@SerializedName("divisa")
	private String divisa;

	/**
	 * BigDecimal keeps decimal amounts exact, so a JSON value such as 10.05 is not rounded as it
	 * would be in a double.
	 */
	@Expose 
	@SerializedName("importo")
	private BigDecimal importo;

	public String getDivisa() {
		return divisa;
	}

	public BigDecimal getImporto() {
		return importo;
	}

	public void setDivisa(String divisa) {
		this.divisa = divisa;
	}

	public void setImporto(BigDecimal importo) {
		this.importo = importo;
	}
	
	

}
