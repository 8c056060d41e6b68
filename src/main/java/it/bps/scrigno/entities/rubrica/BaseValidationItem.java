/*
 * Carries a transient validation type, so the value is never written by Java serialization or by
 * Gson under default settings.
 */
package it.bps.scrigno.entities.rubrica;

import java.io.Serializable;

public class BaseValidationItem implements Serializable {
	private transient int validationType;

	public int getValidationType() {
		return validationType;
	}

	public void setValidationType(int validationType) {
		this.validationType = validationType;
	}

}
