package it.bps.scrigno.entities;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The Class Saldo.
 */
public class Saldo implements Serializable {

	/** The data saldo. */
	private String dataSaldo;

	/** The importo. */
	private BigDecimal importo;


	


	/**
	 * Instantiates a new saldo.
	 *
	 */
	public Saldo() {
		// dataSaldo and importo stay null until set. The date is kept as a plain string and is not
		// parsed here.
		super();
	}

	/**
	 * Gets the data saldo.
	 *
	 * @return the data saldo
	 */
	public String getDataSaldo() {
		return dataSaldo;
	}

	/**
	 * Gets the importo.
	 *
	 * @return the importo
	 */
	public BigDecimal getImporto() {
		return importo;
	}

	public void setDataSaldo(String dataSaldo) {
		this.dataSaldo = dataSaldo;
	}

	public void setImporto(BigDecimal importo) {
		this.importo = importo;
	}

}
