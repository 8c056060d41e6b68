/*
 * Detail entry that overrides the isOld accessors with its own non-transient field, which hides
 * the parent's transient one, so for this type the flag survives Java serialization.
 */
package it.bps.scrigno.entities.rubrica;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class BeneficiariExtraSepa extends BaseDetailData implements Serializable {

	private static final long serialVersionUID = 3800673209339542985L;
	private boolean isOld;

	/**
	 * @return the isOld
	 */
	@Override
	public boolean isOld() {
		return isOld;
	}

	/**
	 * @param isOld
	 *            the isOld to set
	 */
	@Override
	public void setOld(boolean isOld) {
		this.isOld = isOld;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
