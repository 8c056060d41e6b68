/*
 * Holds five fee amounts as doubles, each bound to a JSON key through @Expose and @SerializedName,
 * and is Java-serializable. The class keeps no relation between the values: commissioniTotali is
 * stored as given, not computed from the other four.
 */
package it.bps.scrigno.entities.bonifico;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Commissioni implements Serializable {

	
	private static final long serialVersionUID = -5818284131097140511L;

	/**
	 * The fees are binary doubles, so a decimal fee such as 0.1 is stored as the nearest double
	 * rather than exactly.
	 */
	@Expose
	@SerializedName("commissioniExtraUE")
	private double commissioniExtraUE;
	@Expose
	@SerializedName("commissioniINST")
	private double commissioniINST;
	@Expose
	@SerializedName("commissioniSCT")
	private double commissioniSCT;
	@Expose
	@SerializedName("commissioniSopraSoglia")
	private double commissioniSopraSoglia;
	@Expose
	@SerializedName("commissioniTotali")
	private double commissioniTotali;

	public double getCommissioniExtraUE() {
		return commissioniExtraUE;
	}

	public double getCommissioniINST() {
		return commissioniINST;
	}
	
	public double getCommissioniSCT() {
		return commissioniSCT;
	}

	public double getCommissioniSopraSoglia() {
		return commissioniSopraSoglia;
	}

	public double getCommissioniTotali() {
		return commissioniTotali;
	}

	public void setCommissioniExtraUE(double commissioniExtraUE) {
		this.commissioniExtraUE = commissioniExtraUE;
	}

	public void setCommissioniINST(double commissioniINST) {
		this.commissioniINST = commissioniINST;
	}

	/**
	 * Takes a long, which Java widens to double on assignment, so whole numbers are kept exactly
	 * up to 2^53.
	 */
	public void setCommissioniSCT(long commissioniSCT) {
		this.commissioniSCT = commissioniSCT;
	}

	public void setCommissioniSopraSoglia(double commissioniSopraSoglia) {
		this.commissioniSopraSoglia = commissioniSopraSoglia;
	}

	public void setCommissioniTotali(double commissioniTotali) {
		this.commissioniTotali = commissioniTotali;
	}

}
