/*
 * Detail entry for a beneficiary, adding SEPA coordinates under the JSON key coordinateSepa to the
 * alias, id, limit and operation type it inherits.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Beneficiario extends BaseDetailData implements Serializable {

	private static final long serialVersionUID = 100756638736866490L;

	@SerializedName("coordinateSepa")
	@Expose
	private CoordinateSepa coordinateSepa;

	public CoordinateSepa getCoordinateSepa() {
		return coordinateSepa;
	}

	public void setCoordinateSepa(CoordinateSepa coordinateSepa) {
		this.coordinateSepa = coordinateSepa;
	}

	@Override
	public String toString() {

		return ToStringBuilder.reflectionToString(this);
	}
}
