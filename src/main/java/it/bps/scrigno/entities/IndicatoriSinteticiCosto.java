package it.bps.scrigno.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class IndicatoriSinteticiCosto {

	private static final long serialVersionUID = -4342180822020830069L;
	
	/**
	 * La tariffa offerta all'accesso ai servizi on-line.
	 */
	@Expose
	@SerializedName("importoOnLine")
	private BigDecimal importoOnLine;

	/**
	 * La tariffa applicata all'operazione consumata allo sportello.
	 */
	@Expose
	@SerializedName("importoSportello")
	private BigDecimal importoSportello;

	/**
	 * Il profilo di utilizzo.
	 */
	@Expose
	@SerializedName("profilo")
	private Profilo profilo;

	/**
	 * Restituisce la tariffa offerta all'accesso ai servizi on-line.
	 * @return importoOnLine
	 *                La tariffa offerta all'accesso ai servizi on-line.
	 */
	public BigDecimal getImportoOnLine() {
		return importoOnLine;
	}

	/**
	 * Restituisce la tariffa applicata all'operazione consumata allo sportello.
	 * @return importoSportello
	 *                La tariffa applicata all'operazione consumata allo sportello.
	 */
	public BigDecimal getImportoSportello() {
		return importoSportello;
	}

	/**
	 * Restituisce il profilo di utilizzo.
	 * @return profilo
	 *                Il profilo di utilizzo.
	 */
	public Profilo getProfilo() {
		return profilo;
	}

	/**
	 * Imposta la tariffa offerta all'accesso ai servizi on-line.
	 * @param importoOnLine La tariffa offerta all'accesso ai servizi on-line.
	 */
	public void setImportoOnLine(BigDecimal importoOnLine) {
		this.importoOnLine = importoOnLine;
	}

	/**
	 * Imposta la tariffa applicata all'operazione consumata allo sportello.
	 * @param importoSportello La tariffa applicata all'operazione consumata allo sportello.
	 */
	public void setImportoSportello(BigDecimal importoSportello) {
		this.importoSportello = importoSportello;
	}

	/**
	 * Imposta il profilo di utilizzo.
	 * @param profilo Il profilo di utilizzo.
	 */
	public void setProfilo(Profilo profilo) {
		this.profilo = profilo;
	}

	/**
	 * Lists field names and values by reflection, so the output changes whenever a field is added
	 * or renamed.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
