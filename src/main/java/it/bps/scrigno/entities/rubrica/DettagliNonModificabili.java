package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Read-only contact details grouped by kind. Every list is null, not empty, when its key is
 * missing from the JSON or it was never set.
 */
public class DettagliNonModificabili implements Serializable {

	private static final long serialVersionUID = -1497173077913207058L;

	@Expose
    @SerializedName("beneficiariExtraSepa")
	private List<BeneficiariExtraSepa> beneficiariExtraSepa = null;
	
	@Expose
    @SerializedName("contribuenti")
	private List<Contribuente> contribuenti = null;
	
	@Expose
    @SerializedName("debitori")
	private List<Debitore> debitori = null;
	
	@Expose
    @SerializedName("ordinanti")
	private List<Ordinante> ordinanti = null;
	
	@Expose
    @SerializedName("payTv")
	private List<PayTv> payTv = null;
	
	@Expose
    @SerializedName("ribaDebitori")
	private List<RibaDebitore> ribaDebitori = null;
	
	@Expose
    @SerializedName("ribaOrdinanti")
	private List<RibaOrdinante> ribaOrdinanti = null;
	
	/**
	 * A missing key leaves this false, so an absent value cannot be told apart from an explicit
	 * false.
	 */
	@Expose
    @SerializedName("voucherInps")
	private boolean voucherInps;

	/**
	 * Gson uses this constructor when deserializing, so the null initializers apply to keys
	 * missing from the JSON.
	 */
	public DettagliNonModificabili() {
	    super();
	}

    /**
     * @return the beneficiariExtraSepa
     */
    public List<BeneficiariExtraSepa> getBeneficiariExtraSepa() {
        // Like the other getters, this returns the stored reference without copying it, and null
        // until it is set.
        return this.beneficiariExtraSepa;
    }

    /**
     * @return the contribuenti
     */
    public List<Contribuente> getContribuenti() {
        return this.contribuenti;
    }

    /**
     * @return the debitori
     */
    public List<Debitore> getDebitori() {
        return this.debitori;
    }

    /**
     * @return the ordinanti
     */
    public List<Ordinante> getOrdinanti() {
        return this.ordinanti;
    }

    /**
     * @return the payTv
     */
    public List<PayTv> getPayTv() {
        return this.payTv;
    }

    /**
     * @return the ribaDebitori
     */
    public List<RibaDebitore> getRibaDebitori() {
        return this.ribaDebitori;
    }

    /**
     * @return the ribaOrdinanti
     */
    public List<RibaOrdinante> getRibaOrdinanti() {
        return this.ribaOrdinanti;
    }

    /**
     * @return the voucherInps
     */
    public boolean isVoucherInps() {
        return this.voucherInps;
    }

    /**
     * @param beneficiariExtraSepa the beneficiariExtraSepa to set
     */
    public void setBeneficiariExtraSepa(final List<BeneficiariExtraSepa> beneficiariExtraSepa) {
        // The setters store the given list as is, null included, without copying it.
        this.beneficiariExtraSepa = beneficiariExtraSepa;
    }

    /**
     * @param contribuenti the contribuenti to set
     */
    public void setContribuenti(final List<Contribuente> contribuenti) {
        this.contribuenti = contribuenti;
    }

    /**
     * @param debitori the debitori to set
     */
    public void setDebitori(final List<Debitore> debitori) {
        this.debitori = debitori;
    }

    /**
     * @param ordinanti the ordinanti to set
     */
    public void setOrdinanti(final List<Ordinante> ordinanti) {
        this.ordinanti = ordinanti;
    }

    /**
     * @param payTv the payTv to set
     */
    public void setPayTv(final List<PayTv> payTv) {
        this.payTv = payTv;
    }

    /**
     * @param ribaDebitori the ribaDebitori to set
     */
    public void setRibaDebitori(final List<RibaDebitore> ribaDebitori) {
        this.ribaDebitori = ribaDebitori;
    }

    /**
     * @param ribaOrdinanti the ribaOrdinanti to set
     */
    public void setRibaOrdinanti(final List<RibaOrdinante> ribaOrdinanti) {
        this.ribaOrdinanti = ribaOrdinanti;
    }

    /**
     * @param voucherInps the voucherInps to set
     */
    public void setVoucherInps(final boolean voucherInps) {
        this.voucherInps = voucherInps;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The reflection output prints every list in full, so it grows with the lists.
        return ToStringBuilder.reflectionToString(this);
    }
}
